/*
 * Records the caller's user, server, game and listener settings in shared companion fields, then
 * starts the activity matching the requested game type. The companion values are process-wide, and
 * each redirectGame call overwrites every one of them except accessToken before launching.
 */
package com.base.gamification.ui

import android.content.Context
import android.content.Intent

import com.base.gamification.ui.activity.quiz.quizLanding.QuizLandingActivity
import com.base.gamification.ui.activity.scratchAndWin.ScratchAndWinActivity
import com.base.gamification.ui.activity.shakeAndWin.ShakeAndWinActivity
import com.base.gamification.ui.activity.spinAndWin.SpinAndWinActivity
import com.base.gamification.ui.dialogFragment.CompletionDialogFragment

class InitiateGame {
    companion object {
        @JvmField var listener: CompletionDialogFragment.RedirectListener? = null
        var userMsisdn: String = "";
        var baseUrl: String = "";
        var gameId: String = "";
        var entity_id: String = "";
        var accessToken: String = "";
        @JvmField var lang: String = "";
        var type: String = "";
    }

    fun redirectGame(
        context: Context,
        url: String,
        msisdn: String,
        id: String,
        entityId: String,
        language: String,
        gameType: String,
        redirectListener: CompletionDialogFragment.RedirectListener
    ) {

        userMsisdn = msisdn
        baseUrl = url
        gameId = id
        entity_id = entityId
        lang = language
        type = gameType
        listener = redirectListener


        var intentToActivity: Intent? = null

        // Matching is exact and case-sensitive. For example, "spinnwin" matches no branch, so the
        // intent stays null and nothing starts, yet the fields above are already updated.
        when (gameType) {
            "SpinNWin" -> {
                intentToActivity = Intent(context, SpinAndWinActivity::class.java)
            }

            "ScratchCard" -> {
                intentToActivity = Intent(context, ScratchAndWinActivity::class.java)
            }

            "Quiz" -> {
                intentToActivity = Intent(context, QuizLandingActivity::class.java)
            }

            "ShakeNWin" -> {
                intentToActivity = Intent(context, ShakeAndWinActivity::class.java)
            }

        }

        intentToActivity?.let {
            // The NEW_TASK flag lets a non-Activity context, such as an application context, start
            // the activity without Android throwing.
            it.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(it)
        }
    }
}
