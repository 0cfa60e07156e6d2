/*
 * Receives push messages for the driver app, drops them unless a driver is logged in, and turns
 * each data payload into a localized title and text. Depending on notification_type, and on
 * whether the app is running, handleNow starts the new request or ride screen or sends an order
 * cancel broadcast. sendNotification then posts a system notification that opens the request
 * screen or the splash screen. handleNow fills the title and desc fields before it calls
 * sendNotification, which reads them, so that order must hold. New registration tokens are saved
 * to preferences.
 */
package com.quanovik.driver.services;

import android.annotation.SuppressLint;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.quanovik.driver.MyApp;
import com.quanovik.driver.R;
import com.quanovik.driver.activity.NewRequestActivity;
import com.quanovik.driver.activity.RideActivity;
import com.quanovik.driver.activity.SplashActivity;
import com.quanovik.driver.util.CommonUtil;
import com.quanovik.driver.util.LocalizationUtil;

import java.util.Map;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    LocalBroadcastManager localBroadcastManager;
    private static final String TAG = "===firebaseService";
    /**
     * Shared between handleNow, which sets them for each message, and sendNotification, which puts
     * them on the notification.
     */
    private String title = null;
    private String desc = null;

    @Override
    public void onCreate() {
        localBroadcastManager = LocalBroadcastManager.getInstance(this);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        Log.d(TAG, "onMessageReceived: ===" + remoteMessage);
        // Payloads that arrive while no driver is logged in are discarded, and no notification is
        // posted for them.
        if (!MyApp.prefUtill.isDriverLogin()) {
            return;
        }
        if (remoteMessage != null) {
            handleNow(remoteMessage);
            Log.d(TAG, "onMessageReceived: " + remoteMessage.toString());
        }
    }

    @Override
    public void onNewToken(String refreshedToken) {
        Log.d(TAG, "Refreshed token: " + refreshedToken);
        MyApp.prefUtill.setFirebaseDeviceToken(refreshedToken);
        sendRegistrationToServer(refreshedToken);
    }

    private void sendRegistrationToServer(String token) {
    }

    @SuppressLint("WrongConstant")
    private void handleNow(RemoteMessage remoteMessage) {

        Log.d(TAG, "handleNow: res::" + remoteMessage.getData().toString() + " size::" + remoteMessage.getData().size());

        Map<String, String> res = remoteMessage.getData();
        // Messages without a data payload are skipped entirely, so a message with no data posts
        // nothing from here.
        if (res != null && res.size() > 0) {

            Context context = LocalizationUtil.setLocale(this, MyApp.prefUtill.getLanguageCode());
            // A service that stays running handles the next message too, so the last message's
            // texts must not carry over.
            title = null;
            desc = null;

            /*
             * For multiple language
             */
            if (res.containsKey("title_code")) {
                // Codes are turned into localized texts with the locale-adjusted context.
                // Integer.parseInt throws NumberFormatException if a code is present but not
                // numeric, and that ends handling before any notification is posted.
                title = CommonUtil.getApiMsg(context, Integer.parseInt(res.get("title_code")));
            }
            if (res.containsKey("message_code")) {
                desc = CommonUtil.getApiMsg(context, Integer.parseInt(res.get("message_code")));
            }

            Log.d(TAG, "sendNotification: titlecode " + res.get("title_code"));
            Log.d(TAG, "sendNotification: msgcode " + res.get("message_code"));

            Log.d(TAG, "sendNotification: title" + title);
            Log.d(TAG, "sendNotification: msg" + desc);

            Log.d(TAG, "sendNotification: title" + res.get("title"));
            Log.d(TAG, "sendNotification: msg" + res.get("message"));

            // The raw title and message keys are the fallback. They are used when no code was
            // sent, or when the code gave an empty text.
            if (TextUtils.isEmpty(title)) {
                title = res.get("title");
            }

            if (TextUtils.isEmpty(desc)) {
                desc = res.get("message");
            }

            String notiType = res.get("notification_type");
            Log.d(TAG, "handleNow: notiType============" + notiType);
            // Without a type nothing is launched or posted, so sendNotification only sees a type
            // that passed this check.
            if (CommonUtil.isStringEmpty(notiType)) {
                return;
            }

            // Screens open directly only while the app is running, but the notification below is
            // posted either way. So type 1 while running both opens the request screen and leaves
            // a notification that opens it again.
            if (CommonUtil.isRunning(getApplicationContext())) {

                if (notiType.equals("0") || notiType.equals("1")) {
                    startActivity(getNewReqIntent(res));
                } else if (notiType.equals("2")) {
                    // Type 2 resets the stored driver status to 1 and passes desc, under
                    // keyOrderCancelMsg, to receivers of the orderReceiver action.
                    MyApp.prefUtill.setDriverCurrentStatus(1);
                    Intent i = new Intent("orderReceiver");
                    i.putExtra("keyOrderCancelMsg", desc);
                    sendBroadcast(i);
                } else if (notiType.equals("4")) {
                    startActivity(getDirectOpenRideActivityIntent(res));
                }
            }

            sendNotification(res);
        }
    }

    @SuppressLint("NewApi")
    private void sendNotification(Map<String, String> res) {

        Intent intent;

        String notiType = res.get("notification_type");
        // Stores status 1 again for type 2, which also covers the case where the app was not
        // running and handleNow skipped it.
        if (notiType.equals("2")) {
            MyApp.prefUtill.setDriverCurrentStatus(1);
        }

        if (notiType.equals("0") || notiType.equals("1")) {
            intent = getNewReqIntent(res);
            // Lets the request screen tell a tap on the notification apart from the direct launch
            // in handleNow, which carries the same payload extras.
            intent.putExtra("keyIsOpenNewReqFromNotification", true);
        } else {
            intent = new Intent(this, SplashActivity.class);
        }

        // Added on top of the request intent's FLAG_ACTIVITY_NEW_TASK. If the target screen is
        // already in the task, the activities above it are cleared.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // PendingIntent.FLAG_ONE_SHOT is used; FLAG_UPDATE_CURRENT gives a still unused one this
        // message's extras.
        PendingIntent contentIntent = PendingIntent.getActivity(this, 0 /* Request code */, intent,
                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);

        String channelId = getString(R.string.default_notification_channel_id);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(this, channelId)
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(title)
                .setStyle(new NotificationCompat.BigTextStyle()
                        .bigText(desc))
                .setAutoCancel(true)
                .setColor(ContextCompat.getColor(this, R.color.colorPrimary))
                .setSound(defaultSoundUri)
                .setContentIntent(contentIntent);

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            // Notification Channel is required for Android O and above
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel channel = new NotificationChannel(channelId,
                        "Channel human readable title",
                        NotificationManager.IMPORTANCE_DEFAULT);
                notificationManager.createNotificationChannel(channel);
            }
            // A fixed id of 0 means each new message replaces the previous notification instead of
            // stacking with it.
            notificationManager.notify(0 /* ID of notification */, notificationBuilder.build());
        }
    }

    private Intent getNewReqIntent(Map<String, String> res) {

        Intent intent = new Intent(this, NewRequestActivity.class);
        // FLAG_ACTIVITY_NEW_TASK is needed because a Service context has no activity task to start
        // into.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        final Bundle b = new Bundle();
        // Every data key is copied as a String extra, so NewRequestActivity reads the payload
        // under the same keys as the push.
        for (Map.Entry<String, String> entry : res.entrySet()) {

            b.putString(entry.getKey(), entry.getValue());

        }

        intent.putExtras(b);

        return intent;
    }

    private Intent getDirectOpenRideActivityIntent(Map<String, String> res) {

        Intent intent = new Intent(this, RideActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        int sCateId, oId;

        Log.d(TAG, "getDirectOpenRideActivityIntent: sCateId===" + res.get("service_cat_id") + " oId===" + res.get("order_id"));

        // Both ids must be present and numeric. A missing key gives parseInt null, which throws
        // NumberFormatException and stops handleNow before its notification is posted.
        sCateId = Integer.parseInt(res.get("service_cat_id"));
        oId = Integer.parseInt(res.get("order_id"));
        intent.putExtra("keyServiceCateId", sCateId);
        intent.putExtra("keyRideId", oId);

        return intent;
    }

}
