package com.quanovik.driver;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.squareup.picasso.PicassoProvider;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import butterknife.internal.DebouncingOnClickListener;

import stubserver.DriverApiServer;

/**
 * The host's part for the tests: the driver API stand-in on a free local port, started afresh from its seed for
 * each test on the same port (the app's one Retrofit client keeps its address), the manifest's provider, a
 * logged-in session and a main looper that runs while the server answers.
 */
public final class AppHost {

    private static DriverApiServer server;
    private static int port;

    private AppHost() {
    }

    /** Starts the server from its seed and installs Picasso's provider, as the phone would from the manifest. */
    public static void start() throws Exception {
        if (server != null) {
            server.stop();
        }
        server = DriverApiServer.start(port);
        port = server.getPort();
        System.setProperty("driver.api.url", "http://localhost:" + port + "/");
        Robolectric.setupContentProvider(PicassoProvider.class, "com.quanovik.driver.com.squareup.picasso");
        // As in a fresh process: no snackbar queued by an earlier test, ButterKnife's click debounce armed.
        ReflectionHelpers.setStaticField(Class.forName("com.google.android.material.snackbar.SnackbarManager"), "snackbarManager", null);
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
    }

    /** The running server's data, which a test may change before the app asks for it. */
    public static JsonObject seed() {
        return ReflectionHelpers.getField(server, "seed");
    }

    /** Stops the server, so that the app's next call fails as with no network. */
    public static void stopServer() {
        server.stop();
        server = null;
    }

    /** Stores the session that a password reset of seed driver {@code id} stores (token "seed-token-id"). */
    public static void logIn(int id) {
        MyApp.prefUtill.setDriverId(id);
        MyApp.prefUtill.setAccessToken("seed-token-" + id);
        MyApp.prefUtill.setDriverServiceId(10 + id);
        MyApp.prefUtill.setDriverVerified(1);
    }

    /** Runs the main looper, as the phone's clock would, until the condition holds (the server answers meanwhile). */
    public static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        fail("timed out");
    }

    /** The next activity the app started, checked against the expected class. */
    public static Intent nextStarted(Class<? extends Activity> expected) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null || !expected.getName().equals(intent.getComponent().getClassName())) {
            fail("expected " + expected.getSimpleName() + " to start, got " + intent);
        }
        return intent;
    }
}
