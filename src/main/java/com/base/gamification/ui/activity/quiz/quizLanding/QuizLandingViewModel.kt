/*
 * Gets a client-credentials token, the game list and one quiz from ApiService on the IO
 * dispatcher, and posts each response body to its own LiveData. The list and quiz calls read
 * entity id, msisdn, language, game id and bearer token from InitiateGame each time they run, so
 * those values must be set before calling. getAccessToken posts the token response but does not
 * write it into InitiateGame.
 */
package com.base.gamification.ui.activity.quiz.quizLanding

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.base.gamification.api.ApiService
import com.base.gamification.api.model.GameListResponse
import com.base.gamification.api.model.QuizResponse
import com.base.gamification.api.model.TokenResponse
import com.base.gamification.api.model.ExecuteRequest
import com.base.gamification.api.model.ExecuteRequest.QueryParams
import com.base.gamification.api.model.ExecuteRequest.SearchFilter
import com.base.gamification.ui.InitiateGame
import com.base.gamification.utils.AppUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Holds the results of the quiz landing calls. Each call posts its response body, typed with its
 * model.
 */
class QuizLandingViewModel(private val apiService: ApiService) : ViewModel() {

    /**
     * postValue hands each value to the main thread, so observers get it there, and two posts
     * before the main thread runs deliver only the second.
     */
    var gameResponse = MutableLiveData<GameListResponse>()
    var quizResponse = MutableLiveData<QuizResponse>()
    var tokenResponse = MutableLiveData<TokenResponse>()
    var appUtils = AppUtils()

    /**
     * Sends the literal form body grant_type=client_credentials to the relative path token/.
     */
    suspend fun getAccessToken() = withContext(Dispatchers.IO) {
        val data = "grant_type=client_credentials"

        val body = data
            .toRequestBody("application/x-www-form-urlencoded".toMediaType())
        // The !! throws a NullPointerException, and nothing is posted, when the response has no
        // body, as Retrofit returns for an unsuccessful status.
        tokenResponse.postValue(apiService.getAccessToken("token/", body).body()!!)
    }

    suspend fun listGamesAPI() = withContext(Dispatchers.IO) {
        val body = ExecuteRequest()
        val headers: HashMap<String, String> = HashMap()
        headers["entityId"] = InitiateGame.entity_id
        headers["X-AUTHORIZATION"] = "Bearer ${InitiateGame.accessToken}"
        body.requestId = appUtils.randomDigits()
        // requestId comes from a fresh randomDigits call, so each list request carries its own id.
        body.timestamp = appUtils.timeStamp
        body.keyword = "ListGames"
        val queryParamsList = ArrayList<QueryParams>()
        // QueryParams takes the value first and the label second, the reverse of SearchFilter
        // below.
        queryParamsList.add(QueryParams(InitiateGame.userMsisdn, "Msisdn"))
        queryParamsList.add(QueryParams(InitiateGame.lang, "LANG"))
        body.queryParams = queryParamsList
        val searchFilters = ArrayList<SearchFilter>()
        searchFilters.add(SearchFilter("GameType", InitiateGame.type))
        // The list is filtered on both the game type and the single game id held in InitiateGame.
        searchFilters.add(SearchFilter("gameId", InitiateGame.gameId))
        body.searchFilter = searchFilters
        gameResponse.postValue(apiService.getListGames("ListGames", headers, body).body()!!)
    }

    /**
     * Sends headers only, with the game id in the path; gameId "12" gives QuizGame/12.
     */
    suspend fun quizRetrievalAPI() = withContext(Dispatchers.IO) {
        val headers: HashMap<String, String> = HashMap()
        headers["entityId"] = InitiateGame.entity_id
        // The correlation id is regenerated on each call, so retries carry different ids.
        headers["X-CORRELATION-ID"] = appUtils.randomDigits()
        headers["MSISDN"] = InitiateGame.userMsisdn
        headers["X-LANGUAGE"] = InitiateGame.lang
        headers["X-AUTHORIZATION"] = "Bearer ${InitiateGame.accessToken}"
        val endPoint = "QuizGame/${InitiateGame.gameId}"
        quizResponse.postValue(apiService.getQuizRetrieval(endPoint, headers).body()!!)
    }

}
