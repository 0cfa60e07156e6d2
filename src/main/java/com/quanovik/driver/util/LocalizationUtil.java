package com.quanovik.driver.util;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import com.quanovik.driver.MyApp;

import java.util.Locale;

/**
 * Applies the app language ("en" or "fr") saved in the preferences.
 */
public class LocalizationUtil {

    /**
     * Applies the saved language to the context's resources and returns a context in that
     * language.
     */
    public static Context onAttach(Context context) {
        return setLocale(context, MyApp.prefUtill.getLanguageCode());
    }

    /**
     * Saves the language code, switches the given context's resources to it and returns a
     * context whose resources are in that language.
     */
    public static Context setLocale(Context context, String languageCode) {
        MyApp.prefUtill.setLanguageCode(languageCode);

        Locale locale = new Locale(languageCode);
        Locale.setDefault(locale);

        Resources resources = context.getResources();
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return context.createConfigurationContext(configuration);
    }
}
