/*
 * Submits quiz answers through the backend's ExecuteGame operation, using request headers built
 * from session values held in InitiateGame, and posts the response body to a LiveData that the
 * screen observes.
 */
package com.base.gamification.ui.activity.quiz.quizGame

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.base.gamification.api.ApiService
import com.base.gamification.api.model.ExecuteResponse
import com.base.gamification.api.model.QuizRequest
import com.base.gamification.ui.InitiateGame
import com.base.gamification.utils.AppUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class QuizGameViewModel(private val apiService: ApiService) : ViewModel() {

    /**
     * Receives one value per successful executeGame call, posted from the IO thread.
     */
    var executeResponse = MutableLiveData<ExecuteResponse>()
    var appUtils = AppUtils()


    /**
     * Must be called from a coroutine; the headers are built on the caller's dispatcher and only
     * the network call moves to IO. A null response body makes the !! throw, and that exception
     * leaves this suspend call.
     */
    suspend fun executeGame(request: QuizRequest) {

        val map = HashMap<String, String>()
        map["X-AUTHORIZATION"] = "Bearer ${InitiateGame.accessToken}"
        map["entityId"] = InitiateGame.entity_id
        // A fresh correlation id is generated on every call, so two submissions never share the
        // header value from this map.
        map["X-CORRELATION-ID"] = appUtils.randomDigits()
        map["MSISDN"] = InitiateGame.userMsisdn
        map["X-LANGUAGE"] = InitiateGame.lang
        map["MILESTONE"] = "1"
        map["GAME"] = InitiateGame.gameId
        map["OperationId"] = "submitAnswers"

        withContext(Dispatchers.IO) {

            val executeResponse = apiService.getExecuteGame("ExecuteGame", map, request)
            // postValue is needed because this runs on an IO thread, and setValue throws off the
            // main thread.
            this@QuizGameViewModel.executeResponse.postValue(executeResponse.body()!!)
        }

    }
}
