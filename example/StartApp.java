/*
 * Boots the app under Robolectric and walks its launch chain. Providers are registered before any
 * activity exists, so an activity can query them while it starts. Each started activity is then
 * built from its intent and run on the simulated clock, then replaced by the next intent
 * Robolectric recorded, until none remains. The last activity kept is the one whose view tree is
 * printed.
 */
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/**
 * Starts the driver app as a phone would and prints the screen it lands on: the host's part only. It installs the
 * manifest's content providers, launches the LAUNCHER activity, grants permissions when the app asks, runs the
 * main looper, and follows each activity the app starts. Run it with example/start.sh (README).
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PackageManager pm = app.getPackageManager();
        ProviderInfo[] providers = pm.getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers;
        for (ProviderInfo provider : providers == null ? new ProviderInfo[0] : providers) {
            // Each provider is loaded by its class name and registered under its own authority; a
            // class that is not a ContentProvider fails asSubclass.
            Robolectric.setupContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class), provider.authority);
        }
        Intent intent = pm.getLaunchIntentForPackage(app.getPackageName());
        Activity shown = null;
        while (intent != null) {
            // setup drives the activity through create, start and resume before it is run.
            Activity started = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class), intent).setup().get();
            run(started);
            // A finishing activity is kept only when nothing was kept yet; e.g. a splash that
            // starts home and finishes is replaced by home, but it stays if it is the only one.
            if (!started.isFinishing() || shown == null) {
                shown = started;
            }
            // Takes the next recorded start intent off Robolectric's queue; null ends the loop.
            intent = shadowOf(app).getNextStartedActivity();
        }
        System.out.println("Screen: " + shown.getClass().getName());
        print(shown.getWindow().getDecorView());
    }

    /** Runs the main looper for a while, as the phone's clock would, granting what the activity asks for. */
    private static void run(Activity activity) throws InterruptedException {
        // Remembers the request object already answered, so each request is granted once rather
        // than on all 40 passes.
        ShadowActivity.PermissionsRequest answered = null;
        // 40 passes of 100 ms give 4 s of looper time, and the 25 ms sleeps give other threads
        // about 1 s of real time to post their results.
        for (int i = 0; i < 40; i++) {
            ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
            if (request != null && request != answered) {
                answered = request;
                shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
                // A new int array is all zeros, which is PERMISSION_GRANTED, so every permission
                // is reported granted.
                int[] granted = new int[request.requestedPermissions.length];
                activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(25);
        }
    }

    private static void print(View view) {
        // isShown is false if the view or any ancestor is hidden, so a hidden subtree is skipped
        // whole.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        // Adapter views print their items instead of their children, so rows not laid out still
        // appear; e.g. items Car and Bike with position 1 selected print [ ] Car then [x] Bike.
        if (view instanceof AdapterView && ((AdapterView<?>) view).getAdapter() != null) {
            AdapterView<?> list = (AdapterView<?>) view;
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                System.out.println("  [" + (i == list.getSelectedItemPosition() ? "x" : " ") + "] " + list.getAdapter().getItem(i));
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
