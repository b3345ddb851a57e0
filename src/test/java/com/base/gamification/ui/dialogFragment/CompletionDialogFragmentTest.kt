/*
 * Opens the spin-and-win screen through a GameHost whose seed makes the first spin win, spins, and
 * waits for the completion dialog. The first test then checks each dialog action in turn: tapping
 * the reward description, opening the terms sheet, and pressing Back, which must close the dialog
 * and finish the screen. The second test builds a won response by hand and shows the dialog
 * itself, with no spin. It checks that an empty displayDetails list still shows the success
 * layout.
 */
package com.base.gamification.ui.dialogFragment

import android.view.View
import com.base.gamification.GameHost
import com.base.gamification.R
import com.base.gamification.api.model.ExecuteResponse
import com.base.gamification.awaitMain
import com.base.gamification.completionDialog
import com.base.gamification.idleFor
import com.base.gamification.ui.activity.spinAndWin.SpinAndWinActivity
import com.base.gamification.ui.bottomSheetFragment.TermsBottomSheetFragment
import com.base.gamification.view
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CompletionDialogFragmentTest {
    // With seed 2 the first spin wins.
    private val host = GameHost(seed = 2)

    @After
    fun stop() = host.stop()

    @Test
    fun aWonDialogRedirectsOnItsRewardOpensTermsAndBackClosesTheScreen() {
        val screen = host.open<SpinAndWinActivity>("SpinNWin", "101").get()
        awaitMain { screen.view<View>(R.id.spinBtn).visibility == View.VISIBLE }
        screen.view<View>(R.id.spinBtn).performClick()
        awaitMain { idleFor(500); screen.completionDialog()?.dialog?.isShowing == true }
        val dialog = screen.completionDialog()!!.dialog!!

        dialog.view<View>(R.id.description).performClick()
        // host.calls keeps the listener calls in order, so this tap must add exactly one
        // redirectScreen and leave the screen open; the Back check below relies on that first
        // entry.
        assertEquals(listOf("redirectScreen"), host.calls)
        assertFalse(screen.isFinishing)

        dialog.view<View>(R.id.termsBtn).performClick()
        awaitMain {
            screen.supportFragmentManager.fragments.any { it is TermsBottomSheetFragment && it.dialog?.isShowing == true }
        }

        dialog.onBackPressed()
        // Back appends the spinSuccessCloseAction callback after the earlier redirect, which is
        // why both entries appear in this order.
        assertEquals(listOf("redirectScreen", "callBackHander(spinSuccessCloseAction)"), host.calls)
        assertFalse(dialog.isShowing)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun aWonPointsRewardWithoutDisplayDetailsStillShowsTheSuccess() {
        val screen = host.open<SpinAndWinActivity>("SpinNWin", "101").get()
        // The hand-built answer has respCode SC0000, chancesRemaining "2", rewardType 2 and an
        // empty displayDetails array; that "2" is what chancesText must show at the end.
        val response = Gson().fromJson(
            """{"respCode":"SC0000","responseObject":[{"achievmentId":"R12","chancesRemaining":"2","rewardType":2,"displayDetails":[]}]}""",
            ExecuteResponse::class.java
        )
        val fragment = CompletionDialogFragment()
        fragment.setUpData(true, response, null, "")
        fragment.setGameType("SpinNWin")
        fragment.show(screen.supportFragmentManager, null)
        awaitMain { fragment.dialog?.isShowing == true }
        assertEquals(View.VISIBLE, fragment.dialog!!.view<View>(R.id.successLayout).visibility)
        assertEquals("2", fragment.dialog!!.view<android.widget.TextView>(R.id.chancesText).text)
    }
}
