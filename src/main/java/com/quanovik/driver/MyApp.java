/*
 * Application subclass whose setup runs once when the process starts. It initializes Firebase,
 * activates Facebook app-event logging, creates the shared-preferences helper held in a static
 * field, logs signing-certificate hashes, subscribes to a push topic and applies the stored
 * locale. The locale is applied again on every configuration change.
 */
package com.quanovik.driver;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.Configuration;
import android.util.Base64;
import android.util.Log;

import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;
import com.quanovik.driver.util.LocalizationUtil;
import com.quanovik.driver.util.SharedPrefUtill;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MyApp extends Application {

    private static final String TAG = "===myApp";
    /**
     * Static so any class can reach preferences through MyApp.prefUtill; it is null until onCreate
     * assigns it.
     */
    public static SharedPrefUtill prefUtill;

    @Override
    public void onCreate() {
        super.onCreate();
        // Firebase is initialized before subscribeToTopic, which uses FirebaseMessaging.
        FirebaseApp.initializeApp(this);
        AppEventsLogger.activateApp(this);
        prefUtill = new SharedPrefUtill(this);
        keyHash();
        subscribeToTopic();
        LocalizationUtil.onAttach(this);
    }

    private void subscribeToTopic() {
        FirebaseMessaging.getInstance().subscribeToTopic("gpPizzaDriver");
    }

    // logs the SHA hash of each signing certificate
    private void keyHash() {
        PackageInfo info;
        try {
            // GET_SIGNATURES returns the signing certificates; each one is SHA-1 hashed and logged
            // Base64-encoded.
            info = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                String keyHash = Base64.encodeToString(md.digest(), Base64.DEFAULT);
                Log.d("===KeyHash:", keyHash);
            }
        } catch (PackageManager.NameNotFoundException e) {
        } catch (NoSuchAlgorithmException e) {
        }
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Calling super first keeps the platform's configuration handling before the locale is
        // applied again.
        super.onConfigurationChanged(newConfig);
        //changing language
        LocalizationUtil.onAttach(this);
    }
}
