/*
 * Checks start-up and screen setup together. The Robolectric application must be an
 * ApplicationComponent with English as the default locale. A spin screen opened with language "ta"
 * must then use "ta" resources and set its texts in the app font.
 */
package com.base.gamification

import android.view.View
import android.widget.TextView
import com.base.gamification.ui.activity.spinAndWin.SpinAndWinActivity
import io.github.inflationx.calligraphy3.TypefaceUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class ApplicationComponentTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own backend, stopped after
     * it.
     */
    private val host = GameHost()

    @After
    fun stop() = host.stop()

    @Test
    fun startUpSetsEnglishAndTheGameScreensUseTheAppFontAndTheirLanguage() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is ApplicationComponent)
        // Start-up is expected to have set the default locale before any screen opens.
        assertEquals(Locale.ENGLISH, Locale.getDefault())

        val screen = host.open<SpinAndWinActivity>("SpinNWin", "101", language = "ta").get()
        // The assertions wait until the spin button shows, so the screen has finished its setup.
        awaitMain { screen.view<View>(R.id.spinBtn).visibility == View.VISIBLE }
        assertEquals("ta", screen.resources.configuration.locales[0].language)
        // assertSame expects the very Typeface instance that Calligraphy's TypefaceUtils keeps for
        // this asset path.
        val font = TypefaceUtils.load(app.assets, "fonts/DINRoundPro.ttf")
        assertSame(font, screen.view<TextView>(R.id.description).typeface)
        assertSame(font, screen.view<TextView>(R.id.spinBtn).typeface)
    }
}
