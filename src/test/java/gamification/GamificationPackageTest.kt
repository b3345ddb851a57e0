/*
 * Tests the React Native entry point end to end. A ReactApplicationContext is wired to a
 * JavaScript side that records each event it receives. The package must give no view managers and
 * exactly one native module named GamificationModule. Calling redirectGame with the host backend's
 * URL and SpinNWin must start the spin-and-win screen. Closing that screen and then calling
 * InitiateGame's listener must reach JavaScript as the intro close callback followed by
 * redirectScreen, and the screen must finish.
 */
package gamification

import android.view.View
import com.base.gamification.GameHost
import com.base.gamification.R
import com.base.gamification.awaitMain
import com.base.gamification.javaScriptSide
import com.base.gamification.ui.InitiateGame
import com.base.gamification.ui.activity.spinAndWin.SpinAndWinActivity
import com.base.gamification.view
import com.facebook.react.bridge.ReactApplicationContext
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import sg.com.m1.gamification.GamificationModule

@RunWith(RobolectricTestRunner::class)
class GamificationPackageTest {
    private val host = GameHost()

    @After
    fun stop() = host.stop()

    @Test
    fun theModuleOpensTheGameAndPassesItsCallbacksToJavaScript() {
        val events = mutableListOf<String>()
        val context = ReactApplicationContext(RuntimeEnvironment.getApplication())
        context.initializeWithInstance(javaScriptSide(events))
        val reactPackage = GamificationPackage()
        assertTrue(reactPackage.createViewManagers(context).isEmpty())
        // single() fails if the package gives no modules or more than one.
        val module = reactPackage.createNativeModules(context).single() as GamificationModule
        assertEquals("GamificationModule", module.name)

        module.redirectGame(host.backend.url(), "6591234567", "101", "entity-1", "en", "SpinNWin")
        val screen = host.startedScreen<SpinAndWinActivity>().get()
        awaitMain { screen.view<View>(R.id.spinBtn).visibility == View.VISIBLE }
        screen.view<View>(R.id.closeBtn).performClick()
        InitiateGame.listener!!.redirectScreen()
        assertEquals(listOf("callBackHander(spinIntroCloseAction)", "redirectScreen()"), events)
        assertTrue(screen.isFinishing)
    }
}
