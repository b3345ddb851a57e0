/*
 * Declares the backend calls as Retrofit suspend functions, whose @Url argument is resolved
 * against the base URL of the Retrofit that Repository builds. Each returns Response, so an HTTP
 * error comes back as a response to check rather than as an exception; network failures still
 * throw. Apart from the token call, headers are passed per call in a map, and the Gson converter
 * turns the POST bodies into JSON.
 */
package com.base.gamification.api

import com.base.gamification.api.model.ExecuteRequest
import com.base.gamification.api.model.ExecuteResponse
import com.base.gamification.api.model.GameListResponse
import com.base.gamification.api.model.OfferResponse
import com.base.gamification.api.model.QuizRequest
import com.base.gamification.api.model.QuizResponse
import com.base.gamification.api.model.TermsResponse
import com.base.gamification.api.model.TokenResponse
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * The gamification backend's calls. Each takes its path, relative to InitiateGame.baseUrl, as the
 * first argument.
 */
interface ApiService {
    /**
     * The body is sent as the RequestBody given, without Gson, and no headers are added.
     */
    @POST
    suspend fun getAccessToken(@Url url: String, @Body body: RequestBody): Response<TokenResponse>

    @POST
    suspend fun getListGames(
        @Url url: String, @HeaderMap headers: Map<String, String>, @Body request: ExecuteRequest
    ): Response<GameListResponse>

    @GET
    suspend fun getOfferList(
        @Url url: String, @HeaderMap headers: Map<String, String>
    ): Response<OfferResponse>

    @POST
    suspend fun getExecuteEvent(
        @Url url: String, @HeaderMap headers: Map<String, String>, @Body request: ExecuteRequest
    ): Response<ExecuteResponse>

    @GET
    suspend fun getQuizRetrieval(
        @Url url: String, @HeaderMap headers: Map<String, String>
    ): Response<QuizResponse>

    @POST
    suspend fun getExecuteGame(
        @Url url: String, @HeaderMap headers: Map<String, String>, @Body request: QuizRequest
    ): Response<ExecuteResponse>

    @POST
    suspend fun getTermsAndConditions(
        @Url url: String, @HeaderMap headers: Map<String, String>, @Body request: ExecuteRequest
    ): Response<TermsResponse>
}
