/*
 * Checks the app's launch path under Robolectric: the package's launch intent must name
 * SelectLanguageAndCurrency, that screen must build through its full lifecycle, and its language
 * spinner must offer exactly English then French.
 */
package com.quanovik.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.widget.Spinner;

import com.quanovik.driver.activity.SelectLanguageAndCurrency;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launcherStartsAppAndOffersEnglishAndFrench() throws Exception {
        AppHost.start();
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SelectLanguageAndCurrency.class.getName(), launch.getComponent().getClassName());

        // setup() runs create, start, resume and visible with the real launch intent, so the
        // spinner is filled as on a normal start before its two items are read.
        SelectLanguageAndCurrency activity = Robolectric.buildActivity(SelectLanguageAndCurrency.class, launch).setup().get();

        assertTrue(app instanceof MyApp);
        assertNotNull(MyApp.prefUtill);
        Spinner languages = activity.findViewById(R.id.spn_selectLanguage);
        assertEquals(2, languages.getAdapter().getCount());
        assertEquals("English", languages.getAdapter().getItem(0));
        assertEquals("French", languages.getAdapter().getItem(1));
    }
}
