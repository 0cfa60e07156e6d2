/*
 * Exercises the driver app's push handling and new-request screen under Robolectric. Each test
 * builds a data-payload Intent, hands it to MyFirebaseMessagingService through a
 * ServiceController, and checks the notifications posted and the activities started through
 * AppHost. For request pushes it also checks the NewRequestActivity built from the started Intent.
 * Request payloads copy one pending request's fields from the server's seed.json, so the expected
 * texts come from that seed. setUp logs driver 1 in, pauses the Choreographer and resets the
 * static ringtone player, and idle then moves the looper clock to drive the countdown, map and
 * toasts.
 */
package com.quanovik.driver;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.ReflectionHelpers.*;

import android.app.*;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.content.*;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.net.*;
import android.os.Looper;
import android.text.*;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;


import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.*;
import com.google.gson.*;
import com.quanovik.driver.activity.*;
import com.quanovik.driver.services.MyFirebaseMessagingService;

import java.io.*;
import java.time.*;
import java.util.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.*;
import org.robolectric.shadows.*;
import org.robolectric.shadows.util.DataSource;

import stubserver.DriverApiServer;

@RunWith(RobolectricTestRunner.class)
public class PushAndNewRequestTest {

    /**
     * The Robolectric application, used by every helper for system services and for checking
     * started activities.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Ring stream volume that show applies before each screen is set up; a test that sets it to 0
     * must restore 5 before opening further screens, which read it too.
     */
    private int ringVolume = 5;

    @Before
    public void setUp() throws Exception {
        // The host is started before logIn, and the tests rely on driver 1's session from here on;
        // the logged-out test clears it again.
        AppHost.start();
        AppHost.logIn(1);
        // Frames follow the clock, as on a phone.
        ShadowChoreographer.setPaused(true);
        // A fresh process (no ringtone player); the host's ringtone media.
        NewRequestActivity.mMediaPlayer = null;
        // Registers the raw ringtone resource with ShadowMediaPlayer as a 3000 ms track with no
        // preparation delay, so the screen's player can prepare and report isPlaying.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, Uri.parse("android.resource://" + app.getPackageName()
                + "/" + R.raw.ringtone)), new ShadowMediaPlayer.MediaInfo(3000, 0));
    }

    /** A data payload as Play services delivers it. */
    private Intent push(String... pairs) {
        // Targets the messaging service so that the same Intent can be passed to
        // Robolectric.buildService.
        Intent push = new Intent(app, MyFirebaseMessagingService.class);
        // Arguments must come in key, value pairs; with an odd count the last key has no value and
        // the index runs past the array end.
        for (int i = 0; i < pairs.length; i += 2) push.putExtra(pairs[i], pairs[i + 1]);
        return push;
    }

    /** A pending request's push: its seed fields, its category's name and icon, text codes. */
    private Intent requestPush(int requestId) {
        // The base fields are the text codes, the category name, an icon URL built from the
        // driver.api.url system property, and the schedule text; seed fields added below overwrite
        // any key they share with these.
        Intent push = push("title_code", "29", "message_code", "30", "service_category_name", "Store delivery",
                "service_category_icon", System.getProperty("driver.api.url") + "images/store_delivery.png",
                "schedule_display_date_time", "10 Jan 2027 06:00 PM");
        // Reads seed.json from the classpath beside DriverApiServer and walks its pending_requests
        // array.
        JsonParser.parseReader(new InputStreamReader(DriverApiServer.class.getResourceAsStream("/stubserver/seed.json")))
                .getAsJsonObject().getAsJsonArray("pending_requests").forEach(e -> {
                    JsonObject request = e.getAsJsonObject();
                    // Only the entry whose request_id matches contributes, and each of its fields
                    // becomes a string extra through getAsString, so numbers arrive as text, as in
                    // a data payload; an id missing from the seed leaves only the base fields.
                    if (request.get("request_id").getAsInt() == requestId)
                        request.keySet().forEach(k -> push.putExtra(k, request.get(k).getAsString()));
                });
        return push;
    }

    private static ServiceController<MyFirebaseMessagingService> deliver(Intent push) {
        // create followed by startCommand(0, 1) runs the service's start path with the payload;
        // the controller is returned so that a test can send a second payload to the same service
        // instance.
        return Robolectric.buildService(MyFirebaseMessagingService.class, push).create().startCommand(0, 1);
    }

    private List<Notification> notifications() {
        // Every notification posted so far, read from the shadow NotificationManager; the tests
        // treat index 0 as the current one.
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    private static Intent tapTarget(Notification n) {
        // The Intent the notification's PendingIntent would launch, which is what tapping the
        // notification opens.
        return shadowOf(n.contentIntent).getSavedIntent();
    }

    /** Delivers the push while the app runs and opens the request screen it starts. */
    private ActivityController<NewRequestActivity> open(Intent push) {
        // The service starts the screen itself; nextStarted takes that start Intent, and show
        // builds a live activity from it.
        deliver(push);
        return show(AppHost.nextStarted(NewRequestActivity.class));
    }

    private ActivityController<NewRequestActivity> show(Intent intent) {
        ActivityController<NewRequestActivity> screen = Robolectric.buildActivity(NewRequestActivity.class, intent);
        ((AudioManager) screen.get().getSystemService(Context.AUDIO_SERVICE)).setStreamVolume(AudioManager.STREAM_RING, ringVolume, 0);
        return screen.setup();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String countdown(Activity activity) {
        // The countdown is read reflectively from the progress wheel's private text field, so this
        // check depends on that field's name.
        return getField(activity.findViewById(R.id.progress_wheel), "text");
    }

    private static void idle(long seconds) {
        // Advances the paused main looper clock, which runs due timers and, because the
        // Choreographer is paused, frames as well.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void pushIsDroppedWhenLoggedOutAndIgnoredWithoutType() {
        // With the session cleared, a request push must produce neither a notification nor a
        // screen.
        MyApp.prefUtill.clearPref();
        deliver(requestPush(101));
        // Logged in again, a payload with a plain title and message but no notification_type must
        // also be ignored.
        AppHost.logIn(1);
        deliver(push("title", "Hello", "message", "World"));

        assertTrue(notifications().isEmpty());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void runningAppOpensScreenByTypeAndNotifiesInStoredLanguage() {
        // Notification texts are expected to follow the stored language code rather than the
        // device locale.
        MyApp.prefUtill.setLanguageCode("fr");

        deliver(requestPush(101));
        // The first request's screen start is consumed so that the next check sees only the second
        // push's start.
        AppHost.nextStarted(NewRequestActivity.class);
        deliver(requestPush(102));
        assertEquals("102", AppHost.nextStarted(NewRequestActivity.class).getStringExtra("request_id"));
        // After two request pushes, index 0 carries request 102, so the later push's notification
        // is the one that remains current.
        Notification notification = notifications().get(0);
        assertEquals("Nouvelle demande", notification.extras.getString(Notification.EXTRA_TITLE));
        assertTrue(tapTarget(notification).getBooleanExtra("keyIsOpenNewReqFromNotification", false));
        assertEquals("102", tapTarget(notification).getStringExtra("request_id"));

        // Type 4 with a category id and an order id must open RideActivity with both parsed as
        // ints, and its notification must tap through to SplashActivity.
        deliver(push("notification_type", "4", "service_cat_id", "5", "order_id", "7", "title_code", "33", "message_code", "34"));
        Intent ride = AppHost.nextStarted(RideActivity.class);
        assertEquals(5, ride.getIntExtra("keyServiceCateId", 0));
        assertEquals(7, ride.getIntExtra("keyRideId", 0));
        assertEquals(SplashActivity.class.getName(), tapTarget(notifications().get(0)).getComponent().getClassName());

        // Type 2 in the foreground broadcasts orderReceiver with the cancel text in the stored
        // language and resets the driver status to 1.
        deliver(push("notification_type", "2", "title_code", "31", "message_code", "32"));
        Intent cancel = shadowOf(app).getBroadcastIntents().get(0);
        assertEquals("orderReceiver", cancel.getAction());
        assertEquals("Le client a annulé la commande.", cancel.getStringExtra("keyOrderCancelMsg"));
        assertEquals(1, MyApp.prefUtill.getDriverCurrentStatus());
    }

    @Test
    public void backgroundAppOnlyNotifiesWithPlainTextsWhenNoCodes() {
        // Reporting the app's only process as cached makes the service see the app as being in the
        // background.
        RunningAppProcessInfo process = new RunningAppProcessInfo(app.getPackageName(), 1, null);
        process.importance = RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(process));

        // The controller is kept so that the second payload reaches the same service instance
        // through withIntent.
        ServiceController<MyFirebaseMessagingService> service = deliver(requestPush(101));
        assertEquals("New request", notifications().get(0).extras.getString(Notification.EXTRA_TITLE));
        // This payload has no title_code or message_code, so the plain title and message are
        // expected in the notification.
        service.withIntent(push("notification_type", "2", "title", "Cancelled", "message", "Order 7 was cancelled")).startCommand(0, 2);

        Notification notification = notifications().get(0);
        assertEquals("Cancelled", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(SplashActivity.class.getName(), tapTarget(notification).getComponent().getClassName());
        // In the background, cancellation still resets the status to 1 but only notifies: no
        // screen starts and nothing is broadcast.
        assertEquals(1, MyApp.prefUtill.getDriverCurrentStatus());
        assertNull(shadowOf(app).getNextStartedActivity());
        assertTrue(shadowOf(app).getBroadcastIntents().isEmpty());
    }

    @Test
    public void pushedRequestShowsStoreRouteCountdownAndRings() {
        NewRequestActivity activity = open(requestPush(101)).get();

        Spanned pickup = (Spanned) ((TextView) activity.findViewById(R.id.tv_pickup_location_NR)).getText();
        // The pickup text is the store label line and then the address; the bold span runs from 0
        // to 13, which is exactly the 13 characters of "Store Name : ".
        assertEquals("Store Name : Spice Corner\n88 Duplication Road, Colombo 04", pickup.toString());
        StyleSpan bold = pickup.getSpans(0, 1, StyleSpan.class)[0];
        assertEquals(Typeface.BOLD, bold.getStyle());
        assertEquals(13, pickup.getSpanEnd(bold));
        assertEquals("60 Havelock Road, Colombo 05", text(activity, R.id.tv_dest_location_NR));
        assertEquals("Cash", text(activity, R.id.tv_newReqPaymentType));
        assertEquals("Store delivery", text(activity, R.id.tv_service_cate_name_NR));
        // A category without courier extras keeps the courier card hidden, and right after setup
        // the countdown shows 0:30 and the ringtone plays.
        assertEquals(View.GONE, activity.findViewById(R.id.card_newCourierDetail).getVisibility());
        assertEquals("0:30", countdown(activity));
        assertTrue(NewRequestActivity.mMediaPlayer.isPlaying());

        // One second of looper time ticks the countdown once and lets the map callback run; mMap
        // is read reflectively after that.
        idle(1);
        GoogleMap map = getField(activity, "mMap");
        assertEquals("0:29", countdown(activity));
        // The two markers sit on the route's two points in order, and the single polyline joins
        // the same points with a dashed pattern.
        List<LatLng> route = Arrays.asList(new LatLng(6.8893, 79.8563), new LatLng(6.8830, 79.8650));
        for (int i = 0; i < 2; i++) assertEquals(route.get(i), map.getMarkers().get(i).getPosition());
        assertEquals(route, map.getPolylines().get(0).getPoints());
        assertTrue(map.getPolylines().get(0).getPattern().get(0) instanceof Dash);
    }

    @Test
    public void extrasSetScheduleCourierCardCategoryRowAndSilentRing() {
        // With the ring stream silent, the scheduled request's screen must show its schedule and
        // card payment and must not play.
        ringVolume = 0;
        ActivityController<NewRequestActivity> scheduled = open(requestPush(102));
        NewRequestActivity activity = scheduled.get();
        assertEquals("Scheduled", text(activity, R.id.tv_newReqBookType));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_schedule_date_time).getVisibility());
        assertEquals("10 Jan 2027 06:00 PM", text(activity, R.id.tv_schedule_date_time));
        assertEquals("Card", text(activity, R.id.tv_newReqPaymentType));
        assertFalse(NewRequestActivity.mMediaPlayer.isPlaying());
        // The first screen is torn down and the volume restored before the next open, because
        // mMediaPlayer is static and shared between screens.
        scheduled.pause().stop().destroy();
        ringVolume = 5;

        // Category 4 with goods extras shows the courier card filled with the given dimensions and
        // weight.
        activity = open(requestPush(101).putExtra("service_category_id", "4")
                .putExtra("goods_height_width", "30 x 20 x 10 cm").putExtra("goods_weight", "4 kg")).get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.card_newCourierDetail).getVisibility());
        assertEquals("30 x 20 x 10 cm", text(activity, R.id.tv_newCourierReqDimension));
        assertEquals("4 kg", text(activity, R.id.tv_newCourierReqWeight));
        assertTrue(NewRequestActivity.mMediaPlayer.isPlaying());

        // Category 1 hides the category detail row.
        activity = open(requestPush(101).putExtra("service_category_id", "1")).get();
        assertEquals(View.GONE, activity.findViewById(R.id.ll_service_cate_details_NR).getVisibility());
    }

    @Test
    public void backIsIgnoredTimeoutAndRejectClose() {
        deliver(requestPush(101));
        // The direct start Intent is kept for the reject check, while the screen is opened from
        // the notification's tap Intent with a 65 second timeout.
        Intent direct = AppHost.nextStarted(NewRequestActivity.class);
        NewRequestActivity activity = show(tapTarget(notifications().get(0)).putExtra("request_timeout", "65")).get();
        // 65 seconds shows as 1:5, so the seconds part is not zero padded.
        assertEquals("1:5", countdown(activity));
        // Back is ignored: after 6 seconds the countdown has gone from 65 to 59 and the screen is
        // still open.
        activity.onBackPressed();
        idle(6);
        assertEquals("0:59", countdown(activity));
        assertFalse(activity.isFinishing());
        // Another 60 seconds passes the deadline, so the screen finishes and Home is started.
        idle(60);
        assertTrue(activity.isFinishing());
        AppHost.nextStarted(HomeActivity.class);

        activity = show(direct).get();
        // Reject finishes the screen at once and starts nothing.
        activity.findViewById(R.id.ll_newReqReject).performClick();
        assertTrue(activity.isFinishing());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void acceptedRequestBecomesRideUntilCustomerCancels() {
        NewRequestActivity activity = open(requestPush(101)).get();
        assertFalse(notifications().isEmpty());
        // Accept goes through the server, and waitFor lets the asynchronous reply finish the
        // screen.
        activity.findViewById(R.id.ll_newReqAccept).performClick();
        AppHost.waitFor(activity::isFinishing);

        // After the accept the status is 2, category id 5 is saved in the app's _pref store, and
        // the request notification is cleared.
        assertEquals(2, MyApp.prefUtill.getDriverCurrentStatus());
        assertEquals(5, app.getSharedPreferences(app.getPackageName() + "_pref", 0).getInt("keyRunningRideServiceCateId", 0));
        assertTrue(notifications().isEmpty());
        RideActivity ride = Robolectric.buildActivity(RideActivity.class, AppHost.nextStarted(RideActivity.class)).setup().get();
        assertEquals("88 Duplication Road, Colombo 04", text(ride, R.id.tv_ride_pickup));
        assertEquals("60 Havelock Road, Colombo 05", text(ride, R.id.tv_ride_destination));

        // A cancel push during the ride shows its toast after one tick, finishes RideActivity and
        // returns Home.
        deliver(push("notification_type", "2", "title_code", "31", "message_code", "32"));
        idle(1);
        assertEquals("The customer has cancelled the order.", ShadowToast.getTextOfLatestToast());
        assertTrue(ride.isFinishing());
        AppHost.nextStarted(HomeActivity.class);
    }

    @Test
    public void scheduledAcceptOpensOrderHistoryAndSecondAcceptIsRefused() {
        NewRequestActivity activity = open(requestPush(102)).get();
        // A scheduled request opens order history on accept instead of the ride screen.
        activity.findViewById(R.id.ll_newReqAccept).performClick();
        AppHost.waitFor(activity::isFinishing);
        AppHost.nextStarted(OrderHistoryActivity.class);

        // Driver 2 then accepts the same request, which is already taken, and gets the server's
        // refusal toast.
        AppHost.logIn(2);
        deliver(requestPush(102));
        AppHost.nextStarted(NewRequestActivity.class);
        activity = show(tapTarget(notifications().get(0))).get();
        activity.findViewById(R.id.ll_newReqAccept).performClick();
        AppHost.waitFor(activity::isFinishing);
        assertEquals("This request is no longer available.", ShadowToast.getTextOfLatestToast());
        // 45 more seconds must start nothing, so no countdown timeout fires after the refused
        // accept.
        idle(45);
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void offlineAcceptShowsSnackbarAndCountdownGoesOn() {
        NewRequestActivity activity = open(requestPush(101)).get();
        // Removing the active network makes the accept click fail its connectivity check.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        activity.findViewById(R.id.ll_newReqAccept).performClick();
        // The offline snackbar appears, the countdown goes on and the screen stays open.
        idle(1);
        assertEquals("No internet connection", text(activity, R.id.snackbar_text));
        assertEquals("0:29", countdown(activity));
        assertFalse(activity.isFinishing());
    }
}
