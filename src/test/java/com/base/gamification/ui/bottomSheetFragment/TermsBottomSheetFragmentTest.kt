/*
 * Checks the terms bottom sheet opened from a game screen's terms button. It lists numbered terms
 * with their HTML rendered, closes by its button or by being hidden, and clears the game screen's
 * view models when closed. `termsSheet` finds the last `TermsBottomSheetFragment` in the
 * activity's fragment manager. `openTerms` clicks the button and waits until that sheet's dialog
 * shows. The last test covers a refused request and a missing network: each ends in a toast and
 * the sheet closing, while the game screen stays open.
 */
package com.base.gamification.ui.bottomSheetFragment

import android.content.Context
import android.net.ConnectivityManager
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.base.gamification.GameHost
import com.base.gamification.R
import com.base.gamification.api.ApiService
import com.base.gamification.api.Repository
import com.base.gamification.awaitMain
import com.base.gamification.idleFor
import com.base.gamification.ui.InitiateGame
import com.base.gamification.ui.activity.scratchAndWin.ScratchAndWinActivity
import com.base.gamification.ui.activity.scratchAndWin.ScratchViewModel
import com.base.gamification.ui.activity.spinAndWin.SpinAndWinActivity
import com.base.gamification.view
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class TermsBottomSheetFragmentTest {
    private val host = GameHost()

    @After
    fun stop() = host.stop()

    /**
     * Returns null once the sheet is removed; the tests use this to detect that it closed.
     */
    private fun AppCompatActivity.termsSheet() =
        supportFragmentManager.fragments.filterIsInstance<TermsBottomSheetFragment>().lastOrNull()

    private fun openTerms(screen: AppCompatActivity): BottomSheetDialog {
        screen.view<View>(R.id.termsBtn).performClick()
        awaitMain { screen.termsSheet()?.dialog?.isShowing == true }
        return screen.termsSheet()!!.dialog as BottomSheetDialog
    }

    private fun spinScreen(): SpinAndWinActivity {
        val screen = host.open<SpinAndWinActivity>("SpinNWin", "101").get()
        awaitMain { screen.view<View>(R.id.spinBtn).visibility == View.VISIBLE }
        return screen
    }

    @Test
    fun listsTheGamesTermsNumberedWithTheirHtmlAndCloses() {
        val screen = spinScreen()
        val sheet = openTerms(screen)
        val terms = sheet.findViewById<RecyclerView>(R.id.termsRecycler)!!
        // The list has no children until the terms load and bind, so this waits for both rows.
        awaitMain { terms.childCount == 2 }
        val rows = (0..1).map { terms.getChildAt(it) }
        // Numbering starts at one and ends with a dot.
        assertEquals(listOf("1.", "2."), rows.map { it.findViewById<TextView>(R.id.index)!!.text.toString() })
        assertEquals("One spin uses one chance.", rows[0].findViewById<TextView>(R.id.termDesc)!!.text.toString())
        val html = rows[1].findViewById<TextView>(R.id.termDesc)!!.text as Spanned
        assertEquals("Rewards are credited within 24 hours.", html.toString())
        // The bold markup in the second term becomes one `StyleSpan` covering "24 hours".
        val bold = html.getSpans(0, html.length, StyleSpan::class.java).single()
        assertEquals("24 hours", html.substring(html.getSpanStart(bold), html.getSpanEnd(bold)))

        sheet.findViewById<View>(R.id.closeBtn)!!.performClick()
        awaitMain { screen.termsSheet() == null }

        // Setting `STATE_HIDDEN`, as a swipe down would, also removes the sheet, and the game
        // screen stays open.
        openTerms(screen).behavior.state = BottomSheetBehavior.STATE_HIDDEN
        awaitMain { idleFor(100); screen.termsSheet() == null }
        assertFalse(screen.isFinishing)
    }

    @Test
    fun closingTheSheetOfAGameClearsItsScreensViewModels() {
        val screen = host.open<ScratchAndWinActivity>("ScratchCard", "102").get()
        awaitMain { screen.view<View>(R.id.startBtn).isEnabled }
        // Builds a fresh `ScratchViewModel`. `ViewModelProvider` calls the factory only when its
        // store has no model, so `assertSame` below proves the screen's model is the stored one.
        val factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                modelClass.cast(ScratchViewModel(Repository.client!!.create(ApiService::class.java)))!!
        }
        assertSame(screen.scratchViewModel, ViewModelProvider(screen, factory)[ScratchViewModel::class.java])

        openTerms(screen).findViewById<View>(R.id.closeBtn)!!.performClick()
        awaitMain { screen.termsSheet() == null }
        // After the sheet closes the provider builds a new model, which shows the screen's
        // `ViewModelStore` was cleared.
        assertNotSame(screen.scratchViewModel, ViewModelProvider(screen, factory)[ScratchViewModel::class.java])
    }

    @Test
    fun whenRefusedOrWithoutNetworkTheSheetShowsAToastAndCloses() {
        val screen = spinScreen()
        // An expired token in the shared field makes the terms request fail.
        InitiateGame.accessToken = "expired"
        screen.view<View>(R.id.termsBtn).performClick()
        awaitMain { idleFor(100); ShadowToast.getTextOfLatestToast() == "Something went wrong, please try again later" }
        awaitMain { screen.termsSheet() == null }
        // The error closes only the sheet; the game screen is not finished.
        assertFalse(screen.isFinishing)

        val connectivity = RuntimeEnvironment.getApplication()
            .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network the toast carries the connection message instead.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        screen.view<View>(R.id.termsBtn).performClick()
        awaitMain { idleFor(100); ShadowToast.getTextOfLatestToast() == "Please check your internet connection" }
        awaitMain { screen.termsSheet() == null }
        // No view event was recorded in either failure case.
        assertTrue(host.backend.calls.none { it == "ExecuteEvent View" })
    }
}
