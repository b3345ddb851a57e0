/*
 * Sets up app-wide language and fonts: English becomes the default locale and the base context is
 * wrapped by the localization delegate before any other use, then onCreate registers a ViewPump
 * font interceptor.
 */
package com.base.gamification;

import android.app.Application;
import android.content.Context;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;

import java.util.Locale;

import localization.LocalizationDelegate;

import io.github.inflationx.viewpump.ViewPump;

public final class ApplicationComponent extends Application {

  private final LocalizationDelegate localizationDelegate = new LocalizationDelegate();

  // THIS IS USED FOR APP LANGUAGE AND LOCALIZATION
  @Override
  protected void attachBaseContext(Context base) {
    localizationDelegate.setDefaultLocale(base, Locale.ENGLISH);
    // Wrapping happens before super so every later resource and configuration lookup goes through
    // the delegate's context.
    super.attachBaseContext(localizationDelegate.wrapContext(base));
  }

  @Override
  public void onCreate() {

    super.onCreate();
    // ViewPump.init has to run before any view is inflated for the interceptor to apply; onCreate
    // runs before any activity starts, and views that set the fontPath attribute override the
    // default font.
    ViewPump.init(
        ViewPump.builder()
            .addInterceptor(
                new CalligraphyInterceptor(
                    new CalligraphyConfig.Builder()
                        .setDefaultFontPath("fonts/DINRoundPro.ttf")
                        .setFontAttrId(io.github.inflationx.calligraphy3.R.attr.fontPath)
                        .build()))
            .build());
  }
}
