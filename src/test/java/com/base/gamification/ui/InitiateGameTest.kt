/*
 * Checks that `InitiateGame().redirectGame` stores every argument in `InitiateGame`'s shared
 * static fields and starts the screen that matches the game type. Every call goes through `open`,
 * which returns the next activity Robolectric recorded as started on the application, so a null
 * result means nothing was launched. The static fields keep the values from the last call. That is
 * why the first test checks them once, after its loop, and why the second test still sees the
 * stored type although no screen opened.
 */
package com.base.gamification.ui

import android.content.Intent
import com.base.gamification.ui.activity.quiz.quizLanding.QuizLandingActivity
import com.base.gamification.ui.activity.scratchAndWin.ScratchAndWinActivity
import com.base.gamification.ui.activity.shakeAndWin.ShakeAndWinActivity
import com.base.gamification.ui.activity.spinAndWin.SpinAndWinActivity
import com.base.gamification.ui.dialogFragment.CompletionDialogFragment
import com.base.gamification.utils.GameAction
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class InitiateGameTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * A listener whose callbacks do nothing; the test needs only its identity, which `assertSame`
     * checks at the end.
     */
    private val listener = object : CompletionDialogFragment.RedirectListener {
        override fun redirectScreen() {}
        override fun callBackHander(action: GameAction) {}
    }

    private fun open(gameType: String): Intent? {
        InitiateGame().redirectGame(
            app, "http://127.0.0.1:1/", "6591234567", "7", "e1", "en", gameType, listener
        )
        return shadowOf(app).nextStartedActivity
    }

    @Test
    fun eachGameTypeStartsItsScreenAsANewTask() {
        // The four type strings that open a screen. Matching is exact, as the lowercase variant in
        // the second test shows by starting nothing.
        val screens = mapOf(
            "SpinNWin" to SpinAndWinActivity::class.java,
            "ScratchCard" to ScratchAndWinActivity::class.java,
            "Quiz" to QuizLandingActivity::class.java,
            "ShakeNWin" to ShakeAndWinActivity::class.java
        )
        for ((type, screen) in screens) {
            val intent = open(type)!!
            assertEquals(screen.name, intent.component!!.className)
            // The flags must equal `NEW_TASK` exactly, so any extra flag fails this check. The
            // flag is needed because the activity is started from the application context, not
            // from an activity.
            assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, intent.flags)
            assertEquals(type, InitiateGame.type)
        }
        assertEquals("6591234567", InitiateGame.userMsisdn)
        assertEquals("http://127.0.0.1:1/", InitiateGame.baseUrl)
        assertEquals("7", InitiateGame.gameId)
        assertEquals("e1", InitiateGame.entity_id)
        assertEquals("en", InitiateGame.lang)
        assertSame(listener, InitiateGame.listener)
    }

    @Test
    fun anUnknownGameTypeStartsNothingButIsStored() {
        // `"spinnwin"` differs from `"SpinNWin"` only in case, and it launches no activity, yet it
        // is still written to `InitiateGame.type`.
        assertNull(open("spinnwin"))
        assertEquals("spinnwin", InitiateGame.type)
    }
}
