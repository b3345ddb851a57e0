package com.base.gamification.api

import com.base.gamification.ui.InitiateGame
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The shared Retrofit client on InitiateGame.baseUrl, built again when the base URL changes.
 * Screens read it both as Repository.client and as Repository.getClient().
 */
object Repository {
    private var retrofit: Retrofit? = null

    val client: Retrofit?
        @JvmName("client") get() = getClient()

    @JvmStatic
    fun getClient(): Retrofit? {
        if (retrofit?.baseUrl()?.toString() != InitiateGame.baseUrl) {
            retrofit = Retrofit.Builder()
                .baseUrl(InitiateGame.baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
        }
        return retrofit
    }
}
