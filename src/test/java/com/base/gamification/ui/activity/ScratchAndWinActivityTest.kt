/*
 * Checks the scratch card flow: the landing state with its coloured chance count, the reserve
 * request sent on start, and the commit request. It also checks the reward dialog after scratching
 * past seventy percent, replay from a fresh token, and the disabled state once chances reach zero.
 * `start` clears the card image first, so waiting for a drawable proves the image came from the
 * reserved draw. `awaitDialog` polls until the completion dialog shows. The second test covers a
 * commit that returns before the threshold is reached: the dialog still waits for the threshold,
 * and the commit is not sent again.
 */
package com.base.gamification.ui.activity

import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.base.gamification.GameHost
import com.base.gamification.R
import com.base.gamification.awaitMain
import com.base.gamification.completionDialog
import com.base.gamification.idleFor
import com.base.gamification.scratchCard
import com.base.gamification.ui.activity.scratchAndWin.ScratchAndWinActivity
import com.base.gamification.ui.dialogFragment.CompletionDialogFragment
import com.base.gamification.view
import dev.skymansandy.scratchcardlayout.ui.ScratchCardLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ScratchAndWinActivityTest {
    // With seed 7 the stand-in draws R22 (50 points), then the no-reward offer R20.
    private val host = GameHost(seed = 7)

    @After
    fun stop() = host.stop()

    private fun openLoaded(): ScratchAndWinActivity {
        val screen = host.open<ScratchAndWinActivity>("ScratchCard", "102").get()
        // Waits both for the game list request and for the shimmer placeholder to hide.
        awaitMain { host.backend.calls.contains("ListGames en") && screen.view<View>(R.id.shimmerContainer).visibility == View.GONE }
        return screen
    }

    /** Presses start and waits for the reserved draw to set the card's image. */
    private fun start(screen: ScratchAndWinActivity): ScratchCardLayout {
        val image = screen.view<ImageView>(R.id.scratchImage)
        image.setImageDrawable(null)
        screen.view<View>(R.id.startBtn).performClick()
        awaitMain { image.drawable != null }
        return screen.view(R.id.scratchView)
    }

    private fun awaitDialog(screen: ScratchAndWinActivity): android.app.Dialog {
        awaitMain { screen.completionDialog()?.dialog?.isShowing == true }
        return screen.completionDialog()!!.dialog!!
    }

    @Test
    fun scratchingPastSeventyPercentShowsTheCommittedReward() {
        val screen = openLoaded()
        assertEquals("Scratch the card to reveal your reward", screen.view<TextView>(R.id.description).text)
        val chances = screen.view<TextView>(R.id.chancesText).text as Spanned
        assertEquals("You have 2 chances remaining", chances.toString())
        // `single()` requires exactly one coloured span. Trimming allows for spaces around the
        // number inside it.
        val span = chances.getSpans(0, chances.length, ForegroundColorSpan::class.java).single()
        assertEquals("2", chances.substring(chances.getSpanStart(span), chances.getSpanEnd(span)).trim())
        assertTrue(screen.view<View>(R.id.startBtn).isEnabled)

        val card = start(screen)
        // Scratching is enabled only after start. After a replay it is disabled again until the
        // next start.
        assertTrue(card.isScratchEnabled)
        assertEquals(View.GONE, screen.view<View>(R.id.buttonLayout).visibility)
        // A fraction of 1f scratches the whole card, well past the seventy percent threshold.
        scratchCard(card, 1f)
        // Scratching locks the page's scrolling; the next touch on the page unlocks it.
        val page = screen.binding.mainLayout
        assertFalse(page.isScrollable)
        val time = android.os.SystemClock.uptimeMillis()
        // Action 0 is `ACTION_DOWN`, sent at (1, 1).
        page.dispatchTouchEvent(android.view.MotionEvent.obtain(time, time, 0, 1f, 1f, 0))
        assertTrue(page.isScrollable)
        val dialog = awaitDialog(screen)
        assertEquals(View.VISIBLE, dialog.view<View>(R.id.successLayout).visibility)
        assertEquals("50 loyalty points", dialog.view<TextView>(R.id.description).text)
        // The dialog shows the chances left after this play: 2 before, 1 after.
        assertEquals("1", dialog.view<TextView>(R.id.chancesText).text)
        assertEquals("Play again", dialog.view<TextView>(R.id.spinBtn).text)
        // Start sends the reserve and scratching sends the commit, one request each.
        assertEquals(listOf("ExecuteEvent reserve", "ExecuteEvent commit"),
            host.backend.calls.filter { it.startsWith("ExecuteEvent") })

        // Play again resets the card and reloads the game from a new token.
        dialog.view<View>(R.id.spinBtn).performClick()
        awaitMain { screen.view<TextView>(R.id.chancesText).text.toString() == "You have 1 chances remaining" }
        assertFalse(card.isScratchEnabled)
        assertEquals(View.VISIBLE, screen.view<View>(R.id.buttonLayout).visibility)
        assertEquals(View.GONE, screen.view<View>(R.id.scratchInfoLayout).visibility)
        // Two token requests: one for the first load and one for the replay.
        assertEquals(2, host.backend.calls.count { it == "token/" })

        start(screen)
        scratchCard(card, 1f)
        val lost = awaitDialog(screen)
        // A further second of idling confirms that no second dialog is added for the same play.
        idleFor(1000)
        assertEquals(1, screen.supportFragmentManager.fragments.count { it is CompletionDialogFragment })
        assertEquals(View.VISIBLE, lost.view<View>(R.id.failureLayout).visibility)
        assertEquals("Better luck next time", lost.view<TextView>(R.id.noRewardTitle).text)
        assertEquals("0", lost.view<TextView>(R.id.chancesText).text)
        // With 0 chances left the dialog's play button is disabled.
        assertFalse(lost.view<View>(R.id.spinBtn).isEnabled)

        // A newly opened screen reads the count from the backend, so the zero carries over to new
        // screens.
        val reopened = openLoaded()
        assertEquals("You have 0 chances remaining", reopened.view<TextView>(R.id.chancesText).text.toString())
        assertFalse(reopened.view<View>(R.id.startBtn).isEnabled)
    }

    @Test
    fun aCommitAnsweredBeforeSeventyPercentWaitsForItAndIsSentOnce() {
        val screen = openLoaded()
        val card = start(screen)
        // 10% is below the threshold, but the commit is already sent and answered.
        scratchCard(card, 0.1f)
        awaitMain { host.backend.calls.contains("ExecuteEvent commit") }
        idleFor(1000)
        // At 40% the commit has already returned, yet no dialog appears before the threshold.
        scratchCard(card, 0.4f)
        assertEquals(null, screen.completionDialog())
        scratchCard(card, 1f)
        assertEquals("50 loyalty points", awaitDialog(screen).view<TextView>(R.id.description).text)
        // The commit went out once, even though scratching went on after it returned.
        assertEquals(1, host.backend.calls.count { it == "ExecuteEvent commit" })
    }
}
