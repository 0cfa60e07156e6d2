/*
 * Checks HomeActivity: the driver card filled from stored preferences, and the online switch that
 * sends the status and shows the server's answer or a failure. It covers the map, which centres on
 * the last known fix and moves and turns a marker with later fixes, and the location posts sent at
 * intervals while logged in. It also covers drawer navigation and logout. Each test logs a driver
 * in through open(), which stores name, vehicle and picture URLs and can grant location permission
 * and a last known fix. Time moves through frames(), which idles the main looper in 16 ms steps
 * and draws the window each step.
 */
package com.quanovik.driver;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.*;
import android.content.*;
import android.graphics.*;
import android.location.*;
import android.net.*;
import android.os.*;
import android.view.*;
import android.widget.*;

import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.maps.*;
import com.google.android.gms.maps.model.*;
import com.quanovik.driver.activity.*;

import java.io.*;
import java.time.Duration;
import java.util.function.IntSupplier;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    /**
     * The fix given to every located test; the moves below are offsets from it.
     */
    private static final double LAT = 6.9271, LNG = 79.8612;
    private ActivityController<HomeActivity> controller;
    private HomeActivity home;
    private GoogleMap map;
    /**
     * The active network saved by setOnline(false) so that setOnline(true) can restore it.
     */
    private NetworkInfo network;

    @Before
    public void start() throws Exception {
        AppHost.start();
    }

    /** Home for a seed driver's stored login; the last known fix goes to each context's LocationManager (one service on a phone). */
    private HomeActivity open(int driverId, boolean located) {
        AppHost.logIn(driverId);
        // Picture URLs point at the server named by the driver.api.url system property.
        String images = System.getProperty("driver.api.url") + "images/";
        MyApp.prefUtill.setName("Driver " + driverId);
        MyApp.prefUtill.setVehicleTypeName("Bike");
        MyApp.prefUtill.setVehicleTypeIcon(images + "bike.png");
        MyApp.prefUtill.setProfileImg(images + "amal_perera.png");
        if (located) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
            lastKnown(RuntimeEnvironment.getApplication());
        }
        controller = Robolectric.buildActivity(HomeActivity.class).create();
        home = controller.get();
        if (located) {
            lastKnown(home);
            // Enables the network provider, whose fixes the marker test simulates.
            shadowOf(locations()).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        }
        ((SupportMapFragment) home.getSupportFragmentManager().findFragmentById(R.id.map_main)).getMapAsync(m -> map = m);
        controller.start().resume().visible();
        frames();
        return home;
    }

    private static void lastKnown(Context context) {
        Location location = location(LocationManager.GPS_PROVIDER, LAT, LNG);
        shadowOf((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(location.getProvider(), location);
    }

    private static Location location(String provider, double lat, double lng) {
        Location location = new Location(provider);
        location.setLatitude(lat);
        location.setLongitude(lng);
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        return location;
    }

    private LocationManager locations() {
        return (LocationManager) home.getSystemService(Context.LOCATION_SERVICE);
    }

    /** A fix, then frames past GPS's one-second spacing. */
    private void fix(String provider, double lat, double lng) {
        shadowOf(locations()).simulateLocation(location(provider, lat, lng));
        frames();
    }

    /** 1.1 s of frames: looper run, window drawn (which moves the drawer). */
    private void frames() {
        Canvas canvas = new Canvas(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        // 70 steps of 16 ms make 1.12 s.
        for (int i = 0; i < 70; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            home.getWindow().getDecorView().draw(canvas);
        }
    }

    private void tap(int id) {
        home.findViewById(id).performClick();
        frames();
    }

    private <T extends View> T view(int id) {
        return home.findViewById(id);
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    private String snackbar() {
        TextView text = home.findViewById(com.google.android.material.R.id.snackbar_text);
        // Returns null when no snackbar is showing.
        return text == null ? null : text.getText().toString();
    }

    private void setOnline(boolean online) {
        ConnectivityManager connectivity = (ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The network is saved only when going offline, so calling setOnline(true) first restores
        // null.
        if (!online) network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(online ? network : null);
    }

    private void waitForLoader() {
        // Requests show the full-screen loader, and its return to GONE marks the answer as
        // handled.
        AppHost.waitFor(() -> view(R.id.rl_progressbar_full).getVisibility() == View.GONE);
    }

    private void assertStatus(String text, int color, boolean checked) {
        assertEquals(text, text(R.id.tv_driver_status_home));
        // The colour is compared as a resolved ARGB value, not as a resource id.
        assertEquals(ContextCompat.getColor(home, color), ((TextView) view(R.id.tv_driver_status_home)).getCurrentTextColor());
        assertEquals(checked, ((Switch) view(R.id.switch_homeOnlineOffline)).isChecked());
    }

    private static void assertAt(double lat, double lng, LatLng actual) {
        // A tolerance of 1e-9 degrees absorbs rounding in marker and camera positions.
        assertEquals(lat, actual.latitude, 1e-9);
        assertEquals(lng, actual.longitude, 1e-9);
    }

    @Test
    public void cardShowsStoredDriverVehicleStatusAndPictures() {
        open(2, false);
        assertEquals("Driver 2", text(R.id.tv_driver_name_home));
        assertEquals("Driver 2", text(R.id.tv_drawer_profileName));
        assertEquals("Bike", text(R.id.tv_home_driverServiceName));
        assertStatus("Offline", R.color.colorTextCommonLight, false);
        // Pictures load asynchronously from the server, so the test polls until all three image
        // views have drawables.
        AppHost.waitFor(() -> ((ImageView) view(R.id.iv_home_driverServiceImg)).getDrawable() != null
                && ((ImageView) view(R.id.iv_drawer_profilePic)).getDrawable() != null
                && ((ImageView) view(R.id.iv_driver_profile_home)).getDrawable() != null);

        // Any status but 0 shows online, in the layout's green again after the gray of offline.
        MyApp.prefUtill.setDriverCurrentStatus(2);
        // Pausing and resuming makes Home read the stored status again.
        controller.pause().resume();
        assertStatus("Online", R.color.colorGreen, true);
        waitForLoader();
    }

    @Test
    public void switchSendsStatusAndShowsTheServersAnswer() {
        open(1, false);
        // A plain click without frames() catches the screen while the request is in flight, with
        // the loader shown and the focus button disabled.
        view(R.id.switch_homeOnlineOffline).performClick();
        assertEquals(View.VISIBLE, view(R.id.rl_progressbar_full).getVisibility());
        assertFalse(view(R.id.btn_mainFocus).isEnabled());
        waitForLoader();
        assertTrue(view(R.id.btn_mainFocus).isEnabled());
        // The status the server returned is stored and shown.
        assertEquals(1, MyApp.prefUtill.getDriverCurrentStatus());
        assertStatus("Online", R.color.colorGreen, true);

        tap(R.id.switch_homeOnlineOffline);
        waitForLoader();
        assertEquals(0, MyApp.prefUtill.getDriverCurrentStatus());
        assertStatus("Offline", R.color.colorTextCommonLight, false);
    }

    @Test
    public void switchOfflineSendsNothingAndRefusalShowsItsMessage() {
        open(3, false);
        setOnline(false);
        tap(R.id.switch_homeOnlineOffline);
        assertEquals(View.GONE, view(R.id.rl_progressbar_full).getVisibility());
        assertEquals("No internet connection", snackbar());
        assertEquals(0, MyApp.prefUtill.getDriverCurrentStatus());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4)); // that snackbar runs out first

        setOnline(true);
        // With a stale token the server refuses the change. The stored status stays 0, and the
        // login screen is started.
        MyApp.prefUtill.setAccessToken("stale");
        tap(R.id.switch_homeOnlineOffline);
        waitForLoader();
        frames();
        assertEquals("Your session has expired, please log in again.", snackbar());
        assertEquals(0, MyApp.prefUtill.getDriverCurrentStatus());
        AppHost.nextStarted(LogInAndSignUpBtnActivity.class);
    }

    @Test
    public void mapCentresOnLastKnownFixOrOnTheFixedPoint() {
        open(1, false);
        // With no permission or fix, Home centres on a fixed point at zoom 10 and requests no
        // location updates.
        assertEquals(new LatLng(-9.393221873398536, -40.49795615798729), map.getCameraPosition().target);
        assertEquals(10, map.getCameraPosition().zoom, 0);
        assertTrue(shadowOf(locations()).getRequestLocationUpdateListeners().isEmpty());

        open(1, true);
        assertEquals(new LatLng(LAT, LNG), map.getCameraPosition().target);
        // A known fix zooms in to 15.
        assertEquals(15, map.getCameraPosition().zoom, 0);

        // The GPS and fused listeners and the Play services connection end with the screen.
        GoogleApiClient client = org.robolectric.util.ReflectionHelpers.getField(home, "mGoogleApiClient");
        assertTrue(client.isConnected());
        assertEquals(2, shadowOf(locations()).getRequestLocationUpdateListeners().size());
        // Tearing the screen down fully removes both listeners and disconnects the client.
        controller.pause().stop().destroy();
        assertTrue(shadowOf(locations()).getRequestLocationUpdateListeners().isEmpty());
        assertFalse(client.isConnected());
    }

    @Test
    public void fixesPlaceTheMarkerThenMoveAndTurnItWhileTheCameraFollows() {
        open(1, true);
        // The first fix, from the network provider, places the single marker.
        fix(LocationManager.NETWORK_PROVIDER, LAT, LNG);
        Marker marker = map.getMarkers().get(0);
        assertEquals(new LatLng(LAT, LNG), marker.getPosition());

        // A fix like the last known one is no movement: the next distinct fix moves only the camera.
        fix(LocationManager.GPS_PROVIDER, LAT, LNG + 0.001);
        assertEquals(new LatLng(LAT, LNG + 0.001), map.getCameraPosition().target);
        assertEquals(new LatLng(LAT, LNG), marker.getPosition());
        // The focus button brings the camera back to the marker.
        tap(R.id.btn_mainFocus);
        assertEquals(new LatLng(LAT, LNG), map.getCameraPosition().target);

        // Eastwards, then south, then west: the marker follows and turns to the bearing of travel.
        double[][] moves = {{0, 0.002, 90}, {-0.001, 0.002, 180}, {-0.001, 0.001, 270}};
        for (double[] move : moves) {
            fix(LocationManager.GPS_PROVIDER, LAT + move[0], LNG + move[1]);
            assertAt(LAT + move[0], LNG + move[1], marker.getPosition());
            assertAt(LAT + move[0], LNG + move[1], map.getCameraPosition().target);
            // A tolerance of 1.5 degrees allows for the bearing of a short step not being exactly
            // 90, 180 or 270.
            assertEquals(move[2], marker.getRotation(), 1.5);
            assertEquals(15, map.getCameraPosition().zoom, 0);
        }
        // This point repeats the last fix, so the marker keeps its 270 degree heading and no
        // second marker appears.
        fix(LocationManager.GPS_PROVIDER, LAT - 0.001, LNG + 0.001);
        assertEquals(270, marker.getRotation(), 1.5);
        assertEquals(1, map.getMarkers().size());
    }

    @Test
    public void locationGoesToTheServerAtItsIntervalWhileLoggedIn() {
        // Standard output is captured to read the server's per-call log lines, and the finally
        // block restores it even if an assertion fails.
        ByteArrayOutputStream console = new ByteArrayOutputStream();
        PrintStream out = System.out;
        System.setOut(new PrintStream(console, true));
        try {
            open(5, true);
            // The server logs each call with its status on the console; status 1 means the location was stored.
            IntSupplier sent = () -> console.toString().split("/updateDriverLocation driver 5 -> status 1", -1).length - 1;
            AppHost.waitFor(() -> sent.getAsInt() == 1);
            // Ten seconds of looper time bring the next scheduled send.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
            AppHost.waitFor(() -> sent.getAsInt() == 2);
            // Clearing preferences logs the driver out, so twenty more seconds must add no post
            // and leave the count at 2.
            MyApp.prefUtill.clearPref();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
            frames();
            assertEquals(2, sent.getAsInt());
        } finally {
            System.setOut(out);
        }
    }

    @Test
    public void drawerRowsOpenTheirScreensAndCloseTheDrawerAndBackClosesItFirst() {
        open(1, false);
        DrawerLayout drawer = view(R.id.drawer_layout);
        String fromHome = "keyIsUserFromHomeScreen";
        // Each row holds the drawer row id, the screen it starts and, for some rows, the key of an
        // extra that must be true.
        Object[][] rows = {{R.id.ll_nav_my_profile, ProfileActivity.class}, {R.id.ll_nav_wallet, WalletActivity.class},
                {R.id.ll_nav_order_history, OrderHistoryActivity.class}, {R.id.ll_nav_manage_vehicle, ManageVehicleActivity.class, fromHome},
                {R.id.ll_nav_bank_detail, BankDetailActivity.class}, {R.id.ll_nav_support, SupportActivity.class},
                {R.id.ll_nav_manage_document, RequiredDocumentActivity.class, fromHome}, {R.id.ll_nav_customer_feedback, FeedbackActivity.class},
                {R.id.ll_preference, SelectLanguageAndCurrency.class, "keyIsFromHomeScreen"}};
        for (Object[] row : rows) {
            tap(R.id.iv_toolbar_option);
            assertTrue(drawer.isDrawerOpen(GravityCompat.START));
            tap((Integer) row[0]);
            @SuppressWarnings("unchecked")
            Intent started = AppHost.nextStarted((Class<? extends Activity>) row[1]);
            assertFalse(drawer.isDrawerOpen(GravityCompat.START));
            // Rows with a key expect that boolean extra to be true; rows without one expect false,
            // which the short-circuit always gives.
            assertEquals(row.length > 2, row.length > 2 && started.getBooleanExtra((String) row[2], false));
        }
        tap(R.id.iv_toolbar_option);
        // With the drawer open, the first back press only closes it; the second finishes Home.
        home.onBackPressed();
        frames();
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertFalse(home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void logoutAsksThenEndsTheSessionKeepingTheFirebaseToken() {
        open(4, false);
        MyApp.prefUtill.setFirebaseDeviceToken("fcm-4");
        setOnline(false);
        tap(R.id.ll_nav_logout);
        // Offline, logout only shows a toast and opens no confirmation dialog.
        assertEquals("No internet connection", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());

        setOnline(true);
        tap(R.id.ll_nav_logout);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.tv_simple_dialog_positive).performClick();
        assertFalse(dialog.isShowing());
        AppHost.waitFor(() -> !MyApp.prefUtill.isDriverLogin());
        // Logout empties the access token but keeps the Firebase token set above.
        assertEquals("", MyApp.prefUtill.getAccessToken());
        assertEquals("fcm-4", MyApp.prefUtill.getFirebaseDeviceToken());
        Intent login = AppHost.nextStarted(LogInAndSignUpBtnActivity.class);
        // The login screen starts in a new task that clears the old one, with exactly these two
        // flags.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, login.getFlags());
    }
}
