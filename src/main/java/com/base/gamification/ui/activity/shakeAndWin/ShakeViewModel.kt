/*
 * Fetches an access token, lists games and triggers a reward event, publishing each response body
 * to its own LiveData for observers to read. The two game requests read user, language, entity and
 * token values from InitiateGame's shared static fields at the moment each call runs. Each network
 * call switches to Dispatchers.IO and posts its result from there. A null response body makes !!
 * throw, so that LiveData stays unchanged and the exception reaches the caller.
 */
package com.base.gamification.ui.activity.shakeAndWin

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.base.gamification.api.ApiService
import com.base.gamification.api.model.ExecuteResponse
import com.base.gamification.api.model.GameListResponse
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

class ShakeViewModel(private val apiService: ApiService) : ViewModel() {
    /**
     * Declared var, so assigning a new MutableLiveData would leave observers attached to the old
     * instance.
     */
    var executeResponse = MutableLiveData<ExecuteResponse>()
    var gameResponse = MutableLiveData<GameListResponse>()
    var tokenResponse = MutableLiveData<TokenResponse>()
    var appUtils = AppUtils()

    /**
     * Builds an AssignReward execute request for the game gameId. The bearer token is read from
     * InitiateGame when this is called.
     */
    suspend fun executeEvent(gameId: String) {
        val request = ExecuteRequest()
        val headerMap = HashMap<String, String>()
        headerMap["entityId"] = InitiateGame.entity_id
        // The trace id and the requestId each come from their own randomDigits call.
        headerMap["X-Trace-Id"] = appUtils.randomDigits()
        headerMap["X-AUTHORIZATION"] = "Bearer ${InitiateGame.accessToken}"
        request.requestId = appUtils.randomDigits()
        request.timestamp = appUtils.getTimeStamp()
        request.keyword = "executeEvent"

        val queryParams: MutableList<QueryParams> = ArrayList()
        queryParams.add(QueryParams(InitiateGame.userMsisdn, "Msisdn"))
        queryParams.add(QueryParams(InitiateGame.lang, "LANG"))
        queryParams.add(QueryParams(gameId, "GAME"))
        queryParams.add(QueryParams("1", "MILESTONE"))
        queryParams.add(QueryParams("AssignReward", "Activity"))
        request.queryParams = queryParams
        withContext(Dispatchers.IO) {
            // postValue is needed because this runs off the main thread; if two posts land before
            // the main thread handles them, observers see only the latest.
            executeResponse.postValue(apiService.getExecuteEvent("ExecuteEvent", headerMap, request).body()!!)
        }
    }

    /**
     * Sends a form-encoded client_credentials grant to "token/", with no entity or authorization
     * headers, and publishes the result to tokenResponse.
     */
    suspend fun getAccessToken() {
        val mediaType = "application/x-www-form-urlencoded".toMediaType()
        val body = "grant_type=client_credentials".toRequestBody(mediaType)
        withContext(Dispatchers.IO) {
            tokenResponse.postValue(apiService.getAccessToken("token/", body).body()!!)
        }
    }

    /**
     * Filters by InitiateGame.type and gameId. Unlike executeEvent, this request sends no
     * X-Trace-Id header.
     */
    suspend fun listGamesAPI(gameId: String) {
        val request = ExecuteRequest()
        val headerMap = HashMap<String, String>()
        headerMap["entityId"] = InitiateGame.entity_id
        headerMap["X-AUTHORIZATION"] = "Bearer ${InitiateGame.accessToken}"
        request.requestId = appUtils.randomDigits()
        request.timestamp = appUtils.getTimeStamp()
        request.keyword = "ListGames"

        val queryParams: MutableList<QueryParams> = ArrayList()
        queryParams.add(QueryParams(InitiateGame.userMsisdn, "Msisdn"))
        queryParams.add(QueryParams(InitiateGame.lang, "LANG"))
        request.queryParams = queryParams
        val searchFilters: MutableList<SearchFilter> = ArrayList()
        // With GameType and gameId filters, the response is limited to the game passed in, within
        // the current InitiateGame.type.
        searchFilters.add(SearchFilter("GameType", InitiateGame.type))
        searchFilters.add(SearchFilter("gameId", gameId))
        request.searchFilter = searchFilters

        withContext(Dispatchers.IO) {
            // A null body throws here, and gameResponse is left unchanged.
            gameResponse.postValue(apiService.getListGames("ListGames", headerMap, request).body()!!)
        }
    }
}
