/*
 * Stand-in for Firebase's FirebaseMessaging: the default app's messaging client. There is no
 * Firebase server to tell of topic subscriptions, so subscribing has no effect.
 */
package com.google.firebase.messaging;

import com.google.firebase.FirebaseApp;

public final class FirebaseMessaging {

    private static FirebaseMessaging instance;

    private FirebaseMessaging() {
    }

    /**
     * Throws IllegalStateException until FirebaseApp.initializeApp has run.
     */
    public static synchronized FirebaseMessaging getInstance() {
        FirebaseApp.getInstance();
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    public void subscribeToTopic(String topic) {
    }
}
