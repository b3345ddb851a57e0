/*
 * Builds requests for a spin-and-win game, sends them through ApiService on the IO dispatcher, and
 * posts each response body to its own LiveData field for observers. Every call except the token
 * request reads the shared InitiateGame fields (accessToken, lang, userMsisdn, entity_id, type),
 * so those must be filled before that call runs. AppUtils supplies the random trace and request
 * ids and the timestamps.
 */
package com.base.gamification.ui.activity.spinAndWin

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.base.gamification.api.ApiService
import com.base.gamification.api.model.ExecuteResponse
import com.base.gamification.api.model.GameListResponse
import com.base.gamification.api.model.OfferResponse
import com.base.gamification.api.model.TokenResponse
import com.base.gamification.api.model.ExecuteRequest
import com.base.gamification.api.model.OfferRequest
import com.base.gamification.ui.InitiateGame
import com.base.gamification.utils.AppUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Holds one LiveData per endpoint, each typed with the response model that its call posts.
 */
class SpinViewModel(private val apiService: ApiService) : ViewModel() {
    /**
     * Observers attach to these instances, so assigning a new MutableLiveData through one of these
     * vars leaves existing observers watching the old one.
     */
    var tokenResponse = MutableLiveData<TokenResponse>()
    var offerResponse = MutableLiveData<OfferResponse>()
    var executeResponse = MutableLiveData<ExecuteResponse>()
    var gameResponse = MutableLiveData<GameListResponse>()
    var appUtils: AppUtils = AppUtils()



    /**
     * Requests a client-credentials token with a form-encoded body and posts the response body to
     * tokenResponse.
     */
    suspend fun getAccessToken() {
        val mediaType = "application/x-www-form-urlencoded".toMediaType()
        val requestBody = "grant_type=client_credentials".toRequestBody(mediaType)
        withContext(Dispatchers.IO) {
            // postValue is used because this block runs off the main thread. If the response has
            // no body, !! throws a NullPointerException and nothing is posted.
            tokenResponse.postValue(apiService.getAccessToken("token/", requestBody).body()!!)
        }
    }

     /**
      * Fetches the offers for milestone 0. The path is built from the request's own milestone, so
      * gameId "g7" gives "g7/0/viewOffers".
      */
     suspend fun getOffers(gameId: String) {
        var request = OfferRequest()
        request.setMilestone(0)
        var header = HashMap<String, String>()
        // Each call gets a fresh trace id, and the language and MSISDN travel as headers here,
        // unlike in executeEvent.
        header["X-Trace-Id"] = appUtils.randomDigits()
        header["X-AUTHORIZATION"] = "Bearer " + InitiateGame.accessToken
        header["X-LANGUAGE"] = InitiateGame.lang
        header["Msisdn"] = InitiateGame.userMsisdn
        header["entityId"] = InitiateGame.entity_id
        request.setHeaders(header)
        withContext(Dispatchers.IO) {
            offerResponse.postValue(
                apiService.getOfferList(gameId+"/"+request.getMilestone()+"/viewOffers", request.getHeaders()!!).body()!!
            )
        }
    }

    /**
     * Sends an "executeEvent" request with milestone fixed at "1" and activity "AssignReward". The
     * language and MSISDN are sent as query parameters, not headers.
     */
    suspend fun executeEvent(gameId: String) {
        val request = ExecuteRequest()
        val header = HashMap<String, String>()
        header["entityId"] = InitiateGame.entity_id
        header["X-Trace-Id"] = appUtils.randomDigits()
        header["X-AUTHORIZATION"] = "Bearer " + InitiateGame.accessToken
        request.setRequestId(appUtils.randomDigits())
        request.setTimestamp(appUtils.getTimeStamp())
        request.setKeyword("executeEvent")
        var queryParamsList = ArrayList<ExecuteRequest.QueryParams>()
        // QueryParams takes the value first and the name second, so this pair means Msisdn =
        // userMsisdn.
        queryParamsList.add(
            ExecuteRequest.QueryParams(
                InitiateGame.userMsisdn, "Msisdn"
            )
        )
        queryParamsList.add(
            ExecuteRequest.QueryParams(
                InitiateGame.lang, "LANG"
            )
        )
        queryParamsList.add(
            ExecuteRequest.QueryParams(
                gameId, "GAME"
            )
        )
        queryParamsList.add(
            ExecuteRequest.QueryParams(
                "1", "MILESTONE"
            )
        )
        queryParamsList.add(
            ExecuteRequest.QueryParams(
                "AssignReward", "Activity"
            )
        )
        request.setQueryParams(queryParamsList)
        withContext(Dispatchers.IO) {
            executeResponse.postValue(apiService.getExecuteEvent("ExecuteEvent",header,request).body()!!)
        }
    }

    /**
     * Lists games through the "ListGames" keyword, filtered by InitiateGame.type and the given
     * gameId. Its headers carry no X-Trace-Id.
     */
    suspend fun listGamesAPI(gameId: String) {
        val request = ExecuteRequest()
        val header = HashMap<String, String>()
        header["entityId"] = InitiateGame.entity_id
        header["X-AUTHORIZATION"] = "Bearer " + InitiateGame.accessToken
        request.setRequestId(appUtils.randomDigits())
        request.setTimestamp(appUtils.getTimeStamp())
        request.setKeyword("ListGames")
        var queryParamsList = ArrayList<ExecuteRequest.QueryParams>()
        queryParamsList.add(
            ExecuteRequest.QueryParams(
                InitiateGame.userMsisdn, "Msisdn"
            )
        )
        queryParamsList.add(
            ExecuteRequest.QueryParams(
                InitiateGame.lang, "LANG"
            )
        )

        request.setQueryParams(queryParamsList)
        var searchFilter = ArrayList<ExecuteRequest.SearchFilter>()
        // SearchFilter takes the name first and the value second, the reverse of QueryParams.
        searchFilter.add(
            ExecuteRequest.SearchFilter(
                "GameType", InitiateGame.type
            )
        )
        searchFilter.add(
            ExecuteRequest.SearchFilter(
                "gameId", gameId
            )
        )

        request.setSearchFilter(searchFilter)
        withContext(Dispatchers.IO) {
            gameResponse.postValue(apiService.getListGames("ListGames",header,request).body()!!)
        }
    }

}
