/*
 * Gets a token, the game list and an event execution from ApiService on the IO dispatcher, and
 * posts each response body to its own LiveData. executeEvent and listGamesAPI read entity id,
 * msisdn, language, game id and bearer token from InitiateGame at call time, so those must be set
 * first. getAccessToken only posts the token and does not store it. A null response body throws at
 * !! before anything is posted.
 */
package com.base.gamification.ui.activity.scratchAndWin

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

class ScratchViewModel(private val apiService: ApiService) : ViewModel() {

    var gameResponse = MutableLiveData<GameListResponse>()
    /**
     * Receives only what executeEvent posts. Each call replaces the previous value.
     */
    var executeResponse = MutableLiveData<ExecuteResponse>()
    var tokenResponse = MutableLiveData<TokenResponse>()
    var appUtils = AppUtils()

    /**
     * Builds an ExecuteEvent request that adds game id, a fixed MILESTONE and an Activity to the
     * user and language parameters, and then the caller's action.
     */
    suspend fun executeEvent(action: String?) = withContext(Dispatchers.IO) {
        val body = ExecuteRequest()
        val headers: HashMap<String, String> = HashMap()
        headers["entityId"] = InitiateGame.entity_id
        // X-Trace-Id and requestId come from two separate randomDigits calls, not one shared
        // value.
        headers["X-Trace-Id"] = appUtils.randomDigits()
        headers["X-AUTHORIZATION"] = "Bearer ${InitiateGame.accessToken}"
        body.requestId = appUtils.randomDigits()
        body.timestamp = appUtils.timeStamp
        body.keyword = "executeEvent"
        val queryParamsList = ArrayList<QueryParams>()
        queryParamsList.add(QueryParams(InitiateGame.userMsisdn, "Msisdn"))
        queryParamsList.add(QueryParams(InitiateGame.lang, "LANG"))
        queryParamsList.add(QueryParams(InitiateGame.gameId, "GAME"))
        // MILESTONE is always sent as "1" and Activity as "AssignReward"; only the action varies
        // between calls.
        queryParamsList.add(QueryParams("1", "MILESTONE"))
        queryParamsList.add(QueryParams("AssignReward", "Activity"))
        // A null action is passed into QueryParams unchanged.
        queryParamsList.add(QueryParams(action, "Action"))
        body.queryParams = queryParamsList
        // Throws a NullPointerException through !! when the response has no body, so
        // executeResponse keeps its old value.
        executeResponse.postValue(
            apiService.getExecuteEvent("ExecuteEvent", headers, body).body()!!
        )
    }

    /**
     * Posts the same form-encoded client-credentials request to token/ as the quiz landing model.
     */
    suspend fun getAccessToken() = withContext(Dispatchers.IO) {
        val data = "grant_type=client_credentials"

        val body = data
            .toRequestBody("application/x-www-form-urlencoded".toMediaType())
        tokenResponse.postValue(apiService.getAccessToken("token/", body).body()!!)
    }

    /**
     * Builds the same ListGames body, with the same headers and filters, as the quiz landing
     * model. A change to one should be matched in the other.
     */
    suspend fun listGamesAPI() = withContext(Dispatchers.IO) {
        val body = ExecuteRequest()
        val headers: HashMap<String, String> = HashMap()
        headers["entityId"] = InitiateGame.entity_id
        headers["X-AUTHORIZATION"] = "Bearer ${InitiateGame.accessToken}"
        body.requestId = appUtils.randomDigits()
        body.timestamp = appUtils.timeStamp
        body.keyword = "ListGames"
        val queryParamsList = ArrayList<QueryParams>()
        queryParamsList.add(QueryParams(InitiateGame.userMsisdn, "Msisdn"))
        queryParamsList.add(QueryParams(InitiateGame.lang, "LANG"))
        body.queryParams = queryParamsList
        val searchFilters = ArrayList<SearchFilter>()
        // SearchFilter takes the label first and the value second, the reverse of QueryParams
        // above.
        searchFilters.add(SearchFilter("GameType", InitiateGame.type))
        searchFilters.add(SearchFilter("gameId", InitiateGame.gameId))
        body.searchFilter = searchFilters
        gameResponse.postValue(apiService.getListGames("ListGames", headers, body).body()!!)
    }

}
