/*
 * Exercises the shake game. "Play now" arms shake detection, and a strong shake sends
 * `ExecuteEvent AssignReward` and opens a result dialog that blocks further rounds until "Play
 * again". Chances then count down to zero. `shakePhone(30f)` is strong enough to count as a shake
 * and `12f` is not, as the last test shows. `shakeForDialog` shakes and then polls for the result
 * dialog. The other tests check that leaving the screen unregisters its sensor listener and that
 * only a strong movement made after "Play now" counts.
 */
package com.base.gamification.ui.activity

import android.hardware.SensorManager
import android.view.View
import android.widget.TextView
import com.base.gamification.GameHost
import com.base.gamification.R
import com.base.gamification.awaitMain
import com.base.gamification.completionDialog
import com.base.gamification.idleFor
import com.base.gamification.shakePhone
import com.base.gamification.ui.activity.shakeAndWin.ShakeAndWinActivity
import com.base.gamification.ui.dialogFragment.CompletionDialogFragment
import com.base.gamification.utils.ShakeDetector
import com.base.gamification.view
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ShakeAndWinActivityTest {
    // With seed 1 the stand-in draws the no-reward offer R30 first, then R31 (a movie ticket).
    private val host = GameHost(seed = 1)

    @After
    fun stop() = host.stop()

    private fun openLoaded(): ShakeAndWinActivity {
        val screen = host.open<ShakeAndWinActivity>("ShakeNWin", "103").get()
        // The shimmer placeholder hides once the game data is shown.
        awaitMain { screen.view<View>(R.id.shimmerContainer).visibility == View.GONE }
        return screen
    }

    private fun shakeForDialog(screen: ShakeAndWinActivity): android.app.Dialog {
        shakePhone(30f)
        awaitMain { idleFor(200); screen.completionDialog()?.dialog?.isShowing == true }
        return screen.completionDialog()!!.dialog!!
    }

    @Test
    fun shakingOpensTheBoxAndShowsTheResultUntilNoChancesAreLeft() {
        val screen = openLoaded()
        assertEquals("Shake your phone to open the box", screen.view<TextView>(R.id.description).text)
        assertEquals("2", screen.view<TextView>(R.id.chancesText).text)
        screen.view<View>(R.id.playNowBtn).performClick()
        // "Play now" shows the prompt to shake the phone.
        assertEquals(View.VISIBLE, screen.view<View>(R.id.phoneMsgLayout).visibility)

        var dialog = shakeForDialog(screen)
        // A shake while the result shows starts no other round.
        idleFor(600)
        shakePhone(30f)
        // Idling the looper and sleeping both give any second round time to start on the main
        // thread or a background one. The single `AssignReward` counted below therefore shows that
        // none started.
        repeat(50) { idleFor(20); Thread.sleep(10) }
        assertEquals(1, host.backend.calls.count { it == "ExecuteEvent AssignReward" })
        // The box stays open and the dialog cannot be dismissed with back or by touching outside
        // it.
        assertEquals(View.VISIBLE, screen.view<View>(R.id.capDown).visibility)
        assertFalse(screen.completionDialog()!!.isCancelable)
        assertEquals(View.VISIBLE, dialog.view<View>(R.id.failureLayout).visibility)
        assertEquals("1", dialog.view<TextView>(R.id.chancesText).text)

        // Opened while one chance remains; the end of the test uses it to show the refusal once
        // that chance has been spent on the first screen.
        val other = openLoaded()
        // "Play again" closes the box again, hiding `capDown` and showing `cap`, ready for another
        // shake.
        dialog.view<View>(R.id.spinBtn).performClick()
        idleFor(100)
        assertEquals(View.GONE, screen.view<View>(R.id.capDown).visibility)
        assertEquals(View.VISIBLE, screen.view<View>(R.id.cap).visibility)
        dialog = shakeForDialog(screen)
        // Only one completion dialog is showing, so the first one was dismissed rather than
        // stacked.
        assertEquals(1, screen.supportFragmentManager.fragments.count {
            it is CompletionDialogFragment && it.dialog?.isShowing == true
        })
        assertEquals(View.VISIBLE, dialog.view<View>(R.id.successLayout).visibility)
        assertEquals("A movie ticket", dialog.view<TextView>(R.id.description).text)
        assertEquals("0", dialog.view<TextView>(R.id.chancesText).text)
        assertFalse(dialog.view<View>(R.id.spinBtn).isEnabled)

        // A screen opened while a chance was left: the backend's refusal shows, no dialog opens.
        other.view<View>(R.id.playNowBtn).performClick()
        shakePhone(30f)
        awaitMain { ShadowToast.getTextOfLatestToast() == "You have no chances left for this game" }
        // Three more seconds of idling still bring no dialog on that screen.
        idleFor(3000)
        assertNull(other.completionDialog())

        val reopened = openLoaded()
        assertEquals("0", reopened.view<TextView>(R.id.chancesText).text)
        assertFalse(reopened.view<View>(R.id.playNowBtn).isEnabled)
    }

    @Test
    fun leavingTheScreenStopsListeningForShakes() {
        val controller = host.open<ShakeAndWinActivity>("ShakeNWin", "103")
        awaitMain { controller.get().view<View>(R.id.playNowBtn).isEnabled }
        controller.get().view<View>(R.id.playNowBtn).performClick()
        val sensors = shadowOf(RuntimeEnvironment.getApplication().getSystemService(SensorManager::class.java)!!)
        // "Play now" registers exactly one sensor listener, and destroying the screen removes it.
        assertEquals(1, sensors.listeners.size)
        controller.pause().stop().destroy()
        assertTrue(sensors.listeners.isEmpty())
    }

    @Test
    fun onlyAStrongMovementAfterPlayNowIsAShake() {
        val screen = openLoaded()
        // A shake before "Play now" is ignored, and `12f` afterwards is too weak to count.
        shakePhone(30f)
        screen.view<View>(R.id.playNowBtn).performClick()
        shakePhone(12f)
        idleFor(1000)
        assertTrue(host.backend.calls.none { it.startsWith("ExecuteEvent") })

        val strengths = mutableListOf<Float>()
        // A separate `ShakeDetector` registered directly shows the threshold: `12f` reports
        // nothing, and `40f` reports one shake of strength about 4.2, within 0.05.
        val detector = ShakeDetector()
        detector.setOnShakeListener { strengths.add(it) }
        RuntimeEnvironment.getApplication().getSystemService(SensorManager::class.java)!!
            .registerListener(detector, null, 0)
        shakePhone(12f)
        shakePhone(40f)
        assertEquals(1, strengths.size)
        assertEquals(4.2f, strengths[0], 0.05f)
        // The same strong shake also reaches the screen's own detector, which is armed, so a round
        // is played.
        awaitMain { host.backend.calls.contains("ExecuteEvent AssignReward") }
    }
}
