/*
 * Test-side helpers that act as a host app around the game screens. GameHost starts
 * GamificationBackend, calls InitiateGame.redirectGame with its recording listener, and turns the
 * activity that call starts into a running screen. The top-level functions then drive that screen.
 * awaitMain and idleFor run the main looper, view and completionDialog find views and the result
 * dialog, and scratchCard, shakePhone and quizOptions act as a player. shakePhone depends on
 * startedScreen having added the accelerometer.
 */
package com.base.gamification

import android.app.Activity
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import backend.GamificationBackend
import com.base.gamification.ui.InitiateGame
import com.base.gamification.ui.dialogFragment.CompletionDialogFragment
import com.base.gamification.utils.GameAction
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor
import java.time.Duration

/** The host app's part: the stand-in backend, InitiateGame, and waiting on the screens. */
class GameHost(seed: Long = 7L, data: java.nio.file.Path = GamificationBackend.DEFAULT_DATA) {
    val backend = GamificationBackend(data, seed, 0)
    /**
     * Grows in call order, with entries such as callBackHander(spinSuccessCloseAction), since an
     * enum prints its name.
     */
    val calls = mutableListOf<String>()
    val listener = object : CompletionDialogFragment.RedirectListener {
        override fun redirectScreen() {
            calls.add("redirectScreen")
        }

        override fun callBackHander(action: GameAction) {
            calls.add("callBackHander($action)")
        }
    }

    /** Opens a game as a host app does and builds the screen that it starts. */
    fun <T : Activity> open(
        gameType: String, gameId: String, msisdn: String = "6591234567", url: String = backend.url(),
        language: String = "en"
    ): ActivityController<T> {
        // Always passes the application context, the entity id "entity-1" and the shared listener.
        InitiateGame().redirectGame(
            RuntimeEnvironment.getApplication(), url, msisdn, gameId, "entity-1", language, gameType, listener
        )
        return startedScreen()
    }

    /** Builds the screen that the last redirectGame started. */
    fun <T : Activity> startedScreen(): ActivityController<T> {
        val app = RuntimeEnvironment.getApplication()
        val sensors = app.getSystemService(SensorManager::class.java)!!
        // Added only when missing, so a screen asking for the default accelerometer finds one and
        // shakePhone can address it.
        if (sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) == null) {
            shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER))
        }
        // nextStartedActivity consumes the intent; when nothing was started it is null, and the
        // next line throws.
        val intent = shadowOf(app).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val screen = Class.forName(intent.component!!.className) as Class<T>
        // setup() takes the screen through create, start and resume, and makes it visible, before
        // returning.
        return Robolectric.buildActivity(screen, intent).setup()
    }

    fun stop() = backend.stop()
}

/** Runs the main looper until the condition holds, while HTTP calls run on their own threads. */
fun awaitMain(timeoutMillis: Long = 10_000, condition: () -> Boolean) {
    // A wall-clock deadline: idle() runs the work already due without moving the looper's clock.
    val deadline = System.currentTimeMillis() + timeoutMillis
    while (!condition()) {
        // Checked only after the condition fails, so a condition that is already true returns at
        // once; a timeout throws IllegalStateException.
        check(System.currentTimeMillis() < deadline) { "timed out waiting on the screen" }
        shadowOf(Looper.getMainLooper()).idle()
        // The short sleep lets other threads, such as HTTP calls, post their results to the main
        // looper.
        Thread.sleep(5)
    }
}

/** Moves the main looper's clock on, running animations and delayed work. */
fun idleFor(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

/**
 * Null until a CompletionDialogFragment is added; when there are several, the newest one.
 */
fun AppCompatActivity.completionDialog(): CompletionDialogFragment? =
    supportFragmentManager.fragments.filterIsInstance<CompletionDialogFragment>().lastOrNull()

/**
 * Throws NullPointerException when no view in the screen has the id.
 */
fun <T : android.view.View> Activity.view(id: Int): T = findViewById<T>(id)!!

fun <T : android.view.View> android.app.Dialog.view(id: Int): T = findViewById<T>(id)!!

/** Drags over the top share of the view, row by row, as a finger scratching it would. */
fun scratchCard(view: android.view.View, share: Float) {
    // Ten steps across the shorter side. A 400×200 view gives 20 px, so a share of 1 touches the
    // rows 0 to 200, with 21 points per row.
    val step = minOf(view.width, view.height) / 10f
    // Every event uses this one time as both its down time and its event time.
    val time = android.os.SystemClock.uptimeMillis()
    fun touch(action: Int, x: Float, y: Float) =
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(time, time, action, x, y, 0))
    touch(android.view.MotionEvent.ACTION_DOWN, 0f, 0f)
    var y = 0f
    while (y <= view.height * share) {
        var x = 0f
        while (x <= view.width) {
            touch(android.view.MotionEvent.ACTION_MOVE, x, y)
            x += step
        }
        y += step
    }
    // Lifted one step past the last row touched.
    touch(android.view.MotionEvent.ACTION_UP, 0f, y)
}

/** Sends the registered listeners one accelerometer reading, in m/s² along x. */
fun shakePhone(acceleration: Float) {
    val sensors = RuntimeEnvironment.getApplication().getSystemService(SensorManager::class.java)!!
    // The values (acceleration, 0, g) read as a flat phone with extra acceleration along x.
    shadowOf(sensors).sendSensorEventToListeners(
        SensorEventBuilder.newBuilder()
            .setSensor(sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)!!)
            .setValues(floatArrayOf(acceleration, 0f, SensorManager.GRAVITY_EARTH))
            .setTimestamp(android.os.SystemClock.elapsedRealtimeNanos())
            .build()
    )
}

/** The option views of the quiz page at [position]: (option, its text) for each shown option. */
fun quizOptions(screen: Activity, position: Int): List<Pair<android.view.View, android.widget.TextView>> {
    val pager = screen.view<androidx.viewpager2.widget.ViewPager2>(R.id.viewPager)
    // ViewPager2 keeps its pages in a RecyclerView, its first child.
    val list = pager.getChildAt(0) as androidx.recyclerview.widget.RecyclerView
    // Null, and so a throw, when the page at that position has not been laid out.
    val page = list.findViewHolderForAdapterPosition(position)!!.itemView
    return listOf(
        R.id.optionOne to R.id.optionOneText, R.id.optionTwo to R.id.optionTwoText,
        R.id.optionThree to R.id.optionThreeText, R.id.optionFour to R.id.optionFourText,
        R.id.optionFive to R.id.optionFiveText
    ).map { (option, text) -> page.findViewById<android.view.View>(option)!! to page.findViewById<android.widget.TextView>(text)!! }
        .filter { it.first.visibility == android.view.View.VISIBLE }
}

/**
 * Stands for React Native's JavaScript side, which can't run here: a CatalystInstance whose
 * device event emitter records each event it gets as "name(data)". Native libraries are not
 * loaded, as SoLoader's test mode does.
 */
fun javaScriptSide(events: MutableList<String>): com.facebook.react.bridge.CatalystInstance {
    com.facebook.soloader.SoLoader.setInTestMode()
    // Each proxy answers by method name. An unanswered method returning boolean gets false,
    // because null cannot unbox to a primitive; any other gets null.
    fun <T> proxy(type: Class<T>, answer: (String, Array<Any?>?) -> Any?): T =
        type.cast(java.lang.reflect.Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, args ->
            answer(method.name, args) ?: if (method.returnType == java.lang.Boolean.TYPE) false else null
        })
    // Runs queued work at once on the calling thread and reports being on its own thread, so the
    // module's bridge work stays synchronous.
    val thread = proxy(com.facebook.react.bridge.queue.MessageQueueThread::class.java) { name, args ->
        if (name == "runOnQueue") (args!![0] as Runnable).run()
        if (name == "isOnThread") true else null
    }
    // Every queue getter returns that one thread.
    val queues = proxy(com.facebook.react.bridge.queue.ReactQueueConfiguration::class.java) { _, _ -> thread }
    val emitter = proxy(com.facebook.react.modules.core.DeviceEventManagerModule.RCTDeviceEventEmitter::class.java) { name, args ->
        if (name == "emit") events.add("${args!![0]}(${args[1] ?: ""})")
        null
    }
    // getJSModule returns the recording emitter, whatever class is asked for.
    return proxy(com.facebook.react.bridge.CatalystInstance::class.java) { name, _ ->
        when (name) {
            "getJSModule" -> emitter
            "getReactQueueConfiguration" -> queues
            else -> null
        }
    }
}
