/*
 * Drives the quiz from its landing screen through `QuizGameActivity` against the backend run by
 * `GameHost`. The tests check the result dialog, how answers are coloured, how rows are recycled,
 * the timer and how failures are handled. `startQuiz` is the shared path: it opens the landing for
 * game `"104"`, waits until loading enables start, clicks start and builds the game screen from
 * the intent the landing recorded. `answer` and `awaitDialog` then advance the main looper so
 * delayed steps run. `host.backend.calls` records the requests that reached the backend, and
 * `host.calls` records the callbacks that reached the listener.
 */
package com.base.gamification.ui.activity

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.base.gamification.GameHost
import com.base.gamification.R
import com.base.gamification.awaitMain
import com.base.gamification.completionDialog
import com.base.gamification.idleFor
import com.base.gamification.quizOptions
import com.base.gamification.ui.InitiateGame
import com.base.gamification.ui.activity.quiz.quizGame.QuizGameActivity
import com.base.gamification.ui.activity.quiz.quizLanding.QuizLandingActivity
import com.base.gamification.ui.adapter.QuizAdapter
import com.base.gamification.view
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class QuizActivityTest {
    private val host = GameHost()
    private val app = RuntimeEnvironment.getApplication()

    // The stand-in's key: Jupiter, 366, 100 °C, each the second option.
    private val right = 1

    @After
    fun stop() = host.stop()

    private fun startQuiz(): QuizGameActivity {
        val landing = host.open<QuizLandingActivity>("Quiz", "104").get()
        // Start is enabled only after loading, so this wait also guarantees the `ListGames`
        // request below has already been made.
        awaitMain { landing.view<View>(R.id.startBtn).isEnabled }
        assertTrue(host.backend.calls.contains("ListGames en"))
        assertEquals("Answer every question right to win", landing.view<TextView>(R.id.description).text)
        landing.view<View>(R.id.startBtn).performClick()
        // Starting the quiz finishes the landing. Robolectric does not launch the next screen by
        // itself, so it is built by hand from the recorded intent.
        assertTrue(landing.isFinishing)
        val intent = shadowOf(landing).nextStartedActivity
        return Robolectric.buildActivity(QuizGameActivity::class.java, intent).setup().get()
    }

    private fun answer(screen: QuizGameActivity, position: Int, option: Int) {
        // `quizOptions` returns (button, label) pairs for the page at `position`; `first` is the
        // clickable option.
        quizOptions(screen, position)[option].first.performClick()
        // 1100 ms is enough for the screen to move to the next question, as the question text
        // check after the first answer shows.
        idleFor(1100)
    }

    private fun awaitDialog(screen: QuizGameActivity): android.app.Dialog {
        // Each poll idles 100 ms so that posted work, including the reply to the submission, runs
        // until the completion dialog is showing.
        awaitMain { idleFor(100); screen.completionDialog()?.dialog?.isShowing == true }
        return screen.completionDialog()!!.dialog!!
    }

    @Test
    fun answeringEveryQuestionRightWinsAndBackToRewardsRedirects() {
        val screen = startQuiz()
        assertEquals("Which planet is the largest?", screen.view<TextView>(R.id.question).text)
        assertEquals(listOf("Mars", "Jupiter", "Venus"), quizOptions(screen, 0).map { it.second.text.toString() })
        // The timer shows `00:59` right after setup; the timeout test idles 60 000 ms to run it
        // out.
        assertEquals("00:59", screen.view<TextView>(R.id.time).text)
        answer(screen, 0, right)
        assertEquals("How many days are in a leap year?", screen.view<TextView>(R.id.question).text)
        answer(screen, 1, right)
        answer(screen, 2, right)

        val dialog = awaitDialog(screen)
        assertEquals(View.VISIBLE, dialog.view<View>(R.id.successLayout).visibility)
        // Three right answers win 200 points and hide the chances row. The button reads "Back to
        // rewards", and clicking it calls only `redirectScreen` on the listener.
        assertEquals("200 loyalty points", dialog.view<TextView>(R.id.description).text)
        assertEquals(View.GONE, dialog.view<View>(R.id.chancesLayout).visibility)
        assertEquals("Back to rewards", dialog.view<TextView>(R.id.spinBtn).text)
        dialog.view<View>(R.id.spinBtn).performClick()
        assertEquals(listOf("redirectScreen"), host.calls)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun aWrongAnswerMarksTheRightOptionAndLoses() {
        val screen = startQuiz()
        val options = quizOptions(screen, 0)
        options[0].first.performClick()
        // One click disables every option of the question, so a question cannot be answered twice.
        assertTrue(options.none { it.first.isEnabled })
        // The chosen wrong option gets a red tint and white text. The right option keeps no tint
        // but its text turns green, and the untouched third option is greyed.
        assertEquals(app.getColor(R.color.wrong_red), options[0].first.backgroundTintList!!.defaultColor)
        assertEquals(app.getColor(R.color.white), options[0].second.currentTextColor)
        assertEquals(app.getColor(R.color.correct_green), options[right].second.currentTextColor)
        assertNull(options[right].first.backgroundTintList)
        assertEquals(app.getColor(R.color.light_grey), options[2].second.currentTextColor)
        // Idles on its own here because the option was clicked directly rather than through
        // `answer`.
        idleFor(1100)
        answer(screen, 1, right)
        answer(screen, 2, right)

        val dialog = awaitDialog(screen)
        assertEquals(View.VISIBLE, dialog.view<View>(R.id.failureLayout).visibility)
        assertEquals("Better luck next time", dialog.view<TextView>(R.id.noRewardTitle).text)
        // The submission reports 2 of 3 right, so one wrong answer does not stop the remaining
        // questions from counting.
        assertTrue(host.backend.calls.contains("ExecuteGame 2 of 3 answers right"))
    }

    @Test
    fun aRowReusedForAnotherQuestionShowsOnlyItsFreshOptions() {
        val screen = startQuiz()
        // `ViewPager2` keeps its pages in an inner `RecyclerView` as its first child, which gives
        // direct access to the row holder.
        val list = screen.view<ViewPager2>(R.id.viewPager).getChildAt(0) as RecyclerView
        val holder = list.findViewHolderForAdapterPosition(0) as QuizAdapter.ViewHolder
        holder.binding.optionOne.performClick()
        (list.adapter as QuizAdapter).onBindViewHolder(holder, 2)
        val row = holder.binding
        val shown = listOf(row.optionOne to row.optionOneText, row.optionTwo to row.optionTwoText, row.optionThree to row.optionThreeText)
            .filter { it.first.visibility == View.VISIBLE }
        assertEquals(listOf("90 °C", "100 °C"), shown.map { it.second.text.toString() })
        assertTrue(shown.all { it.first.isEnabled && it.first.backgroundTintList == null })
        assertTrue(shown.all { it.second.currentTextColor == app.getColor(R.color.text_dark) })
    }

    @Test
    fun runningOutOfTimeSubmitsTheAnswersGivenSoFar() {
        val screen = startQuiz()
        answer(screen, 0, right)
        // Nothing is submitted while questions remain unanswered and time is left.
        assertFalse(host.backend.calls.any { it.startsWith("ExecuteGame") })
        idleFor(60_000)
        // On timeout a mask covers the options so they can no longer be answered.
        assertEquals(View.VISIBLE, screen.view<View>(R.id.optionMaskView).visibility)
        val dialog = awaitDialog(screen)
        // Exactly one submission is made, carrying the single answer given.
        assertEquals(listOf("ExecuteGame 1 of 3 answers right"), host.backend.calls.filter { it.startsWith("ExecuteGame") })
        assertEquals(View.VISIBLE, dialog.view<View>(R.id.failureLayout).visibility)
    }

    @Test
    fun aRefusedSubmissionShowsAToastAndCloses() {
        val screen = startQuiz()
        // Replacing the shared static token makes the backend refuse the timeout's submission. The
        // screen then shows the generic error toast and finishes.
        InitiateGame.accessToken = "expired"
        idleFor(60_000)
        awaitMain { idleFor(100); screen.isFinishing }
        assertEquals("Something went wrong, please try again later", ShadowToast.getTextOfLatestToast())
    }
}
