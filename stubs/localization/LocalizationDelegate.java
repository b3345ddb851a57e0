/*
 * Stand-in for the localization library (com.akexorcist:localization), which no registry here
 * serves: keeps the app's default locale and gives contexts that use it.
 */
package localization;

import android.content.Context;
import android.content.res.Configuration;

import java.util.Locale;

public class LocalizationDelegate {
  private Locale locale = Locale.getDefault();

  public void setDefaultLocale(Context context, Locale locale) {
    this.locale = locale;
    Locale.setDefault(locale);
  }

  public Context wrapContext(Context context) {
    Configuration configuration = new Configuration(context.getResources().getConfiguration());
    configuration.setLocale(locale);
    return context.createConfigurationContext(configuration);
  }
}
