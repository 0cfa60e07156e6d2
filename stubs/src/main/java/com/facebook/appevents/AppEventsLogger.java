/*
 * Stand-in for Facebook's AppEventsLogger: app-event analytics. There is no Facebook server, so
 * activateApp writes the app activation event to the log (tag "AppEventsLogger").
 */
package com.facebook.appevents;

import android.app.Application;
import android.util.Log;

public final class AppEventsLogger {

    private static final String TAG = "AppEventsLogger";

    private AppEventsLogger() {
    }

    public static void activateApp(Application application) {
        Log.i(TAG, "app activated: " + application.getPackageName() + " at " + System.currentTimeMillis());
    }
}
