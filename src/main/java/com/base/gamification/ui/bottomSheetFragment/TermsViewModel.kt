/*
 * Fetches the terms and conditions for a game and publishes the parsed response through
 * executeResponse, which the terms sheet observes.
 */
package com.base.gamification.ui.bottomSheetFragment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.base.gamification.api.ApiService
import com.base.gamification.api.model.ExecuteRequest
import com.base.gamification.api.model.TermsResponse
import com.base.gamification.ui.InitiateGame
import com.base.gamification.utils.AppUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TermsViewModel(
    private val apiService: ApiService
) : ViewModel() {
    var executeResponse = MutableLiveData<TermsResponse>()
    var appUtils = AppUtils()


    suspend fun executeEvent(gameId: String?) {
        val request = ExecuteRequest()
        // Each call sends the entity id and the current access token as a bearer authorization
        // header.
        val headers: HashMap<String, String> = HashMap()
        headers["entityId"] = InitiateGame.entity_id
        headers["X-AUTHORIZATION"] = "Bearer ${InitiateGame.accessToken}"
        // A fresh request id and timestamp are generated for every call.
        request.requestId = appUtils.randomDigits()
        request.timestamp = appUtils.getTimeStamp()
        request.keyword = "keyword"
        // Four parameters carry the user's MSISDN, language, game id and the fixed action View,
        // labelled MSISDN, LANG, GAME and TCAction.
        val queryParams = ArrayList<ExecuteRequest.QueryParams>()
        queryParams.add(ExecuteRequest.QueryParams(InitiateGame.userMsisdn, "MSISDN"))
        queryParams.add(ExecuteRequest.QueryParams(InitiateGame.lang, "LANG"))
        queryParams.add(ExecuteRequest.QueryParams(gameId, "GAME"))
        queryParams.add(ExecuteRequest.QueryParams("View", "TCAction"))
        request.queryParams = queryParams

        withContext(Dispatchers.IO) {
            val response = apiService.getTermsAndConditions(
                "ExecuteEvent",
                headers, request
            )
            // postValue is used because this runs on the IO dispatcher. A response without a body
            // throws here instead of posting.
            executeResponse.postValue(response.body()!!)
        }
    }
}
