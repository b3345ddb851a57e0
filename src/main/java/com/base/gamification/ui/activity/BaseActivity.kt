/*
 * attachBaseContext runs before onCreate, so the ViewPump wrapper is in place before any layout of
 * a subclass is inflated. setLanguage changes only this activity's resources.
 */
package com.base.gamification.ui.activity

import android.content.Context
import android.content.res.Configuration
import androidx.appcompat.app.AppCompatActivity
import io.github.inflationx.viewpump.ViewPumpContextWrapper
import java.util.Locale

/**
 * The base of the game screens: its context goes through ViewPump, so the font interceptor set
 * up in ApplicationComponent reaches every view, and setLanguage puts the screen in a language.
 */
open class BaseActivity : AppCompatActivity() {

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase))
    }

    /** Applies the locale of the language code to this screen's resources. */
    @Suppress("DEPRECATION")
    fun setLanguage(language: String) {
        // Works on a copy, so the live configuration is untouched until updateConfiguration. Views
        // already inflated keep their text, so the call belongs before setContentView; "ta"
        // selects values-ta resources.
        val configuration = Configuration(resources.configuration)
        configuration.setLocale(Locale(language))
        resources.updateConfiguration(configuration, resources.displayMetrics)
    }
}
