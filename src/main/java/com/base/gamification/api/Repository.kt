/*
 * Keeps one Retrofit with Gson conversion and rebuilds it whenever its base URL, compared as a
 * string, differs from InitiateGame.baseUrl at the moment client is read; a caller that keeps an
 * older instance keeps the older URL.
 */
package com.base.gamification.api

import com.base.gamification.ui.InitiateGame
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The shared Retrofit client on InitiateGame.baseUrl, built again when the base URL changes.
 */
object Repository {
    private var retrofit: Retrofit? = null

    val client: Retrofit?
        get() {
            if (retrofit?.baseUrl()?.toString() != InitiateGame.baseUrl) {
                retrofit = Retrofit.Builder()
                    .baseUrl(InitiateGame.baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
            }
            return retrofit
        }
}
