/*
 * Covers the spin wheel: the chance count, the reward drawn for each spin and where the wheel
 * stops, and closing. It also covers the order of offers on the wheel, a game missing from the
 * list, and the error paths. `spin` clicks a button, waits for the completion dialog and turns the
 * wheel's final rotation into the segment under the pointer. Each expected reward is therefore
 * checked on the wheel as well as in the dialog. Both the screen's spin button and the dialog's
 * button start a spin, and the dialog shows the chances left after it.
 */
package com.base.gamification.ui.activity

import android.content.Context
import android.net.ConnectivityManager
import android.view.View
import android.widget.TextView
import backend.GamificationBackend
import com.base.gamification.GameHost
import com.base.gamification.R
import com.base.gamification.awaitMain
import com.base.gamification.completionDialog
import com.base.gamification.idleFor
import com.base.gamification.ui.InitiateGame
import com.base.gamification.ui.activity.spinAndWin.SpinAndWinActivity
import com.base.gamification.view
import com.google.gson.JsonArray
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.net.ServerSocket
import java.nio.file.Files

@RunWith(RobolectricTestRunner::class)
class SpinAndWinActivityTest {
    // With seed 2 the stand-in draws R13, then R12, then the no-reward offer R10.
    private val host = GameHost(seed = 2)

    @After
    fun stop() = host.stop()

    private fun openLoaded(): SpinAndWinActivity {
        val screen = host.open<SpinAndWinActivity>("SpinNWin", "101").get()
        // The spin button becomes visible only when the game is found in the list; the `"999"`
        // test shows it stays hidden otherwise.
        awaitMain { screen.view<View>(R.id.spinBtn).visibility == View.VISIBLE }
        return screen
    }

    /** Spins from the given button, waits for the result dialog and checks where the wheel stopped. */
    private fun spin(screen: SpinAndWinActivity, button: View, expectedReward: String): android.app.Dialog {
        button.performClick()
        awaitMain { idleFor(500); screen.completionDialog()?.dialog?.isShowing == true }
        // Six segments of 60 degrees: R11, blank, R12, blank, R13, blank.
        val wheel = screen.view<View>(R.id.spinningWheel)
        // Negating the rotation, adding 360 and taking the remainder again maps any angle into
        // 0..360 before dividing by 60. For example, a rotation of -250 gives 250, segment 4,
        // `R13`. A rotation of 100 gives -100, then 260, segment 4 as well.
        val atPointer = (((-wheel.rotation % 360f) + 360f) % 360f / 60f).toInt()
        val segments = listOf("R11", "R10", "R12", "R10", "R13", "R10")
        assertEquals(expectedReward, segments[atPointer])
        return screen.completionDialog()!!.dialog!!
    }

    @Test
    fun spinShowsTheDrawnRewardAndTheChancesLeft() {
        val screen = openLoaded()
        assertEquals("Spin the wheel to win a reward", screen.view<TextView>(R.id.description).text)
        assertEquals("3", screen.view<TextView>(R.id.chancesText).text)
        assertTrue(screen.view<View>(R.id.spinBtn).isEnabled)

        val dialog = spin(screen, screen.view(R.id.spinBtn), "R13")
        assertEquals(View.VISIBLE, dialog.view<View>(R.id.successLayout).visibility)
        assertEquals("A free coffee", dialog.view<TextView>(R.id.description).text)
        assertEquals("2", dialog.view<TextView>(R.id.chancesText).text)
        // Spinning stays enabled while 2 chances are left.
        assertTrue(dialog.view<View>(R.id.spinBtn).isEnabled)

        // Closing from the result dialog reports `spinSuccessCloseAction`; the wheel screen's own
        // close reports `spinIntroCloseAction` instead.
        dialog.view<View>(R.id.closeBtn).performClick()
        assertEquals(listOf("callBackHander(spinSuccessCloseAction)"), host.calls)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun spinningAgainUntilNoChancesLeftEndsWithNoRewardAndDisablesSpin() {
        val screen = openLoaded()
        spin(screen, screen.view(R.id.spinBtn), "R13")
        // The second spin starts from the dialog's button, and its result replaces that dialog.
        var dialog = spin(screen, screen.completionDialog()!!.dialog!!.view(R.id.spinBtn), "R12")
        assertEquals("1", dialog.view<TextView>(R.id.chancesText).text)

        // The third spin uses the last chance and stops on a blank segment, which gives the
        // no-reward result.
        dialog = spin(screen, dialog.view(R.id.spinBtn), "R10")
        assertEquals(View.VISIBLE, dialog.view<View>(R.id.failureLayout).visibility)
        assertEquals(View.GONE, dialog.view<View>(R.id.successLayout).visibility)
        assertEquals("Better luck next time", dialog.view<TextView>(R.id.noRewardTitle).text)
        assertEquals("0", dialog.view<TextView>(R.id.chancesText).text)
        assertFalse(dialog.view<View>(R.id.spinBtn).isEnabled)

        val reopened = openLoaded()
        assertEquals("0", reopened.view<TextView>(R.id.chancesText).text)
        assertFalse(reopened.view<View>(R.id.spinBtn).isEnabled)
    }

    @Test
    fun theWheelHoldsEveryRewardWhenTheDefaultOfferIsListedFirst() {
        // Reads the backend's default data, moves the fourth offer of the first game to the front
        // and serves the result from a second host.
        val data = JsonParser.parseString(Files.readString(GamificationBackend.DEFAULT_DATA)).asJsonObject
        val spinGame = data.getAsJsonArray("games")[0].asJsonObject
        val offers = spinGame.getAsJsonArray("offers")
        spinGame.add("offers", JsonArray().apply { add(offers[3]); (0..2).forEach { add(offers[it]) } })
        val file = Files.createTempFile("games", ".json")
        Files.writeString(file, data.toString())
        val other = GameHost(data = file)
        try {
            val screen = other.open<SpinAndWinActivity>("SpinNWin", "101").get()
            awaitMain { screen.view<View>(R.id.spinBtn).visibility == View.VISIBLE }
            // The wheel keeps the same alternating order of rewards and blanks, so where that
            // offer sits in the list does not change the layout.
            assertEquals(listOf("R11", "R10", "R12", "R10", "R13", "R10"), screen.dummyOffers.map { it.rewardId })
        } finally {
            other.stop()
        }
    }

    @Test
    fun aGameListWithoutTheGameStillRevealsTheWheelWithoutASpin() {
        // `"999"` is not in the game list.
        val screen = host.open<SpinAndWinActivity>("SpinNWin", "999").get()
        // The offers are asked for once the game list has been posted to the screen.
        awaitMain { host.backend.calls.any { it.endsWith("viewOffers") } }
        // Lets the screen handle the offers reply.
        idleFor(100)
        // The wheel is shown and the shimmer hidden, but there is no spin button to press.
        assertEquals(View.GONE, screen.view<View>(R.id.shimmerContainer).visibility)
        assertEquals(View.VISIBLE, screen.view<View>(R.id.spinLayout).visibility)
        assertEquals(View.GONE, screen.view<View>(R.id.spinBtn).visibility)
    }

    @Test
    fun closeTellsTheHostAndFinishes() {
        val screen = openLoaded()
        screen.view<View>(R.id.closeBtn).performClick()
        assertEquals(listOf("callBackHander(spinIntroCloseAction)"), host.calls)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun aRefusedSpinAnUnreachableBackendOrNoNetworkShowsAToastAndCloses() {
        var screen = openLoaded()
        // The token is replaced in the shared static field, so the spin request is refused.
        InitiateGame.accessToken = "expired"
        screen.view<View>(R.id.spinBtn).performClick()
        awaitMain { screen.isFinishing }
        assertEquals("Something went wrong, please try again later", ShadowToast.getTextOfLatestToast())

        // Binding port 0 and closing the socket at once leaves a port with nothing listening, so
        // the request cannot connect.
        val closedPort = ServerSocket(0).use { it.localPort }
        screen = host.open<SpinAndWinActivity>("SpinNWin", "101", url = "http://127.0.0.1:$closedPort/").get()
        awaitMain { screen.isFinishing }
        assertEquals("Something went wrong, please try again later", ShadowToast.getTextOfLatestToast())

        val connectivity = RuntimeEnvironment.getApplication()
            .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network the screen shows the connection message instead of the generic
        // one.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        screen = host.open<SpinAndWinActivity>("SpinNWin", "101").get()
        awaitMain { screen.isFinishing }
        assertEquals("Please check your internet connection", ShadowToast.getTextOfLatestToast())
    }
}
