/*
 * Drives one game from start to result under Robolectric, picked by the "game" system property,
 * and prints what a player would see. run builds a GameHost, which owns the local
 * GamificationBackend and the listener that records callbacks, then hands it to one routine per
 * game. Each routine opens the screen and waits with awaitMain for a sign that the screen is
 * ready. It then reads the screen's texts, plays once by clicks, a scratch drag or a simulated
 * shake, and waits again for the CompletionDialogFragment. printDialog reads the result from that
 * dialog the same way for every game, and run prints the recorded listener calls before stopping
 * the backend.
 */
import android.view.View
import android.widget.TextView
import com.base.gamification.GameHost
import com.base.gamification.R
import com.base.gamification.quizOptions
import com.base.gamification.scratchCard
import com.base.gamification.shakePhone
import com.base.gamification.awaitMain
import com.base.gamification.completionDialog
import com.base.gamification.idleFor
import com.base.gamification.javaScriptSide
import com.base.gamification.view
import com.base.gamification.ui.activity.quiz.quizGame.QuizGameActivity
import com.base.gamification.ui.activity.quiz.quizLanding.QuizLandingActivity
import com.base.gamification.ui.activity.scratchAndWin.ScratchAndWinActivity
import com.base.gamification.ui.activity.shakeAndWin.ShakeAndWinActivity
import com.base.gamification.ui.activity.spinAndWin.SpinAndWinActivity
import com.facebook.react.bridge.ReactApplicationContext
import dev.skymansandy.scratchcardlayout.ui.ScratchCardLayout
import gamification.GamificationPackage
import org.junit.Test
import sg.com.m1.gamification.GamificationModule
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The host app's part under Robolectric: starts the stand-in backend, opens the game given as
 * -Dgame (bash build.sh example GAME), prints what the screen shows and what one play brings.
 */
@RunWith(RobolectricTestRunner::class)
class HostExample {
    /**
     * Only VISIBLE counts as shown; INVISIBLE and GONE both print hidden.
     */
    private fun View.shown() = if (visibility == View.VISIBLE) "shown" else "hidden"
    private fun View.state() = if (isEnabled) "enabled" else "disabled"

    @Test
    fun run() {
        // Without -Dgame the spin wheel runs; a given value must match one of the strings below
        // exactly, case included.
        val game = System.getProperty("game", "SpinNWin")
        val host = GameHost()
        println("Backend stand-in at ${host.backend.url()}, opening $game")
        // ReactNative is not a game type of its own: it plays the spin game again, but opens it
        // through the React Native module rather than GameHost.open.
        when (game) {
            "SpinNWin" -> spin(host.open<SpinAndWinActivity>("SpinNWin", "101").get())
            "ReactNative" -> reactNative(host)
            "ScratchCard" -> scratch(host)
            "ShakeNWin" -> shake(host)
            "Quiz" -> quiz(host)
            else -> println("Unknown game type $game: InitiateGame starts nothing")
        }
        // Printed after the game so it holds every redirectScreen and callBackHander call in
        // order, in the form callBackHander(spinSuccessCloseAction).
        println("Listener calls: ${host.calls}")
        host.stop()
    }

    /**
     * A React Native host's part: the package gives the module, JavaScript calls its method, and
     * the game's callbacks come back to JavaScript as events.
     */
    private fun reactNative(host: GameHost) {
        val events = mutableListOf<String>()
        // The JavaScript side is attached before the module is made, so getJSModule in
        // GamificationModule.emit answers with the recording emitter.
        val context = ReactApplicationContext(RuntimeEnvironment.getApplication())
        context.initializeWithInstance(javaScriptSide(events))
        // single() throws unless the package gives exactly one module.
        val module = GamificationPackage().createNativeModules(context).single() as GamificationModule
        println("Native module: ${module.name}")
        // The module starts the game itself, so the next line builds the screen with startedScreen
        // instead of open.
        module.redirectGame(host.backend.url(), "6591234567", "101", "entity-1", "en", "SpinNWin")
        spin(host.startedScreen<SpinAndWinActivity>().get())
        println("Events to JavaScript: $events")
    }

    private fun spin(screen: SpinAndWinActivity) {
        val spinBtn = screen.view<View>(R.id.spinBtn)
        // For the spin game, the readiness sign is the spin button turning visible.
        awaitMain { spinBtn.visibility == View.VISIBLE }
        val wheel = screen.view<View>(R.id.spinningWheel)
        println("Description: ${screen.view<TextView>(R.id.description).text}")
        println("Chances: ${screen.view<TextView>(R.id.chancesText).text}")
        println("Spin button: ${spinBtn.shown()}, ${spinBtn.state()}")
        spinBtn.performClick()
        // Each poll moves the main clock 500 ms on, so animations and delayed work run while
        // awaitMain's ten-second wall-clock limit holds.
        awaitMain { idleFor(500); screen.completionDialog()?.dialog?.isShowing == true }
        // The % keeps the angle within one turn: a rotation of 1845 prints 45, and a negative
        // rotation stays negative.
        println("Wheel stopped at rotation ${wheel.rotation % 360}")
        printDialog(screen.completionDialog()!!.dialog!!)
        // Closing the result dialog should finish the screen, which the next lines check after 100
        // ms of main-clock time.
        screen.completionDialog()!!.dialog!!.view<View>(R.id.closeBtn).performClick()
        idleFor(100)
        println("Screen finished: ${screen.isFinishing}")
    }

    private fun scratch(host: GameHost) {
        val screen = host.open<ScratchAndWinActivity>("ScratchCard", "102").get()
        val startBtn = screen.view<View>(R.id.startBtn)
        awaitMain { startBtn.isEnabled }
        println("Description: ${screen.view<TextView>(R.id.description).text}")
        println("Chances: ${screen.view<TextView>(R.id.chancesText).text}")
        println("Start button: ${startBtn.shown()}, ${startBtn.state()}")
        startBtn.performClick()
        val card = screen.view<View>(R.id.scratchView)
        // The cast fails for any view that is not a ScratchCardLayout; the flag shows whether
        // Start has unlocked scratching.
        println("Scratching enabled: ${(card as ScratchCardLayout).isScratchEnabled}")
        val image = screen.view<android.widget.ImageView>(R.id.scratchImage)
        // The drag starts only once the image under the card has a drawable.
        awaitMain { image.drawable != null }
        // A share of 1 sweeps the card's full height.
        scratchCard(card, 1f)
        awaitMain { screen.completionDialog()?.dialog?.isShowing == true }
        printDialog(screen.completionDialog()!!.dialog!!)
    }

    private fun shake(host: GameHost) {
        val screen = host.open<ShakeAndWinActivity>("ShakeNWin", "103").get()
        val playNow = screen.view<View>(R.id.playNowBtn)
        // For the shake game, the readiness sign is the loading shimmer being GONE, not merely
        // hidden.
        awaitMain { screen.view<View>(R.id.shimmerContainer).visibility == View.GONE }
        println("Description: ${screen.view<TextView>(R.id.description).text}")
        println("Chances: ${screen.view<TextView>(R.id.chancesText).text}")
        println("Play Now button: ${playNow.shown()}, ${playNow.state()}")
        playNow.performClick()
        println("Shake prompt: ${screen.view<View>(R.id.phoneMsgLayout).shown()}")
        // 30 m/s² along x, with gravity on z, comes to about 3.22 g, above ShakeDetector's 2 g
        // threshold.
        shakePhone(30f)
        awaitMain { idleFor(200); screen.completionDialog()?.dialog?.isShowing == true }
        printDialog(screen.completionDialog()!!.dialog!!)
    }

    private fun quiz(host: GameHost) {
        val landing = host.open<QuizLandingActivity>("Quiz", "104").get()
        val startBtn = landing.view<View>(R.id.startBtn)
        awaitMain { startBtn.isEnabled }
        println("Description: ${landing.view<TextView>(R.id.description).text}")
        println("Start button: ${startBtn.shown()}, ${startBtn.state()}")
        startBtn.performClick()
        // The landing screen starts the game screen itself, so the intent is taken from the
        // landing activity's shadow, not from the application's as startedScreen does.
        val intent = shadowOf(landing).nextStartedActivity
        val screen = Robolectric.buildActivity(QuizGameActivity::class.java, intent).setup().get()
        // The loop expects the quiz to have at least three questions, each with at least two shown
        // options.
        for (position in 0 until 3) {
            println("Question ${position + 1}: ${screen.view<TextView>(R.id.question).text}  (time ${screen.view<TextView>(R.id.time).text})")
            val options = quizOptions(screen, position)
            println("  Options: ${options.map { it.second.text }}")
            // The example always takes the second option.
            options[1].first.performClick()
            println("  Chose: ${options[1].second.text}")
            // Moves the main clock 1.1 s on after each choice, before the next page is read.
            idleFor(1100)
        }
        awaitMain { idleFor(100); screen.completionDialog()?.dialog?.isShowing == true }
        printDialog(screen.completionDialog()!!.dialog!!)
        // On the quiz dialog the button with id spinBtn is pressed; printDialog reads the same id
        // for every game.
        screen.completionDialog()!!.dialog!!.view<View>(R.id.spinBtn).performClick()
    }

    private fun printDialog(dialog: android.app.Dialog) {
        // A visible successLayout is the only test for a win; anything else counts as no reward.
        val won = dialog.view<View>(R.id.successLayout).visibility == View.VISIBLE
        println("Result dialog: ${if (won) "won" else "no reward"}")
        if (won) {
            println("  Reward: ${dialog.view<TextView>(R.id.description).text}")
        } else {
            println("  ${dialog.view<TextView>(R.id.noRewardTitle).text}")
        }
        // Remaining chances are printed only when the dialog shows their row.
        val chances = dialog.view<View>(R.id.chancesLayout)
        if (chances.visibility == View.VISIBLE) {
            println("  Chances left: ${dialog.view<TextView>(R.id.chancesText).text}")
        }
        val button = dialog.view<TextView>(R.id.spinBtn)
        println("  Button: ${button.text}, ${button.state()}")
    }
}
