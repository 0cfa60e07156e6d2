/*
 * Walks the driver app's start screens under Robolectric against the host's API server: language
 * and currency, splash routing, the forgot-password OTP flow and the approval screen. Screens are
 * built with Robolectric.buildActivity, started activities are taken from AppHost.nextStarted, and
 * asynchronous server replies are awaited with AppHost.waitFor. Dialogs are read as ShadowDialog's
 * latest dialog, so each step acts on whatever dialog the previous click left showing. Logging in
 * goes through a password reset: requestOtp captures the OTP the server prints to standard out,
 * and submit completes the change dialog.
 */
package com.quanovik.driver;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.*;
import android.content.*;
import android.net.*;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.*;

import androidx.appcompat.app.AlertDialog;

import com.hbb20.CountryCodePicker;
import com.karumi.dexter.DexterActivity;
import com.quanovik.driver.activity.*;

import java.io.*;
import java.time.Duration;
import java.util.Set;
import java.util.regex.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

/** The start flow: language and currency, splash routing, password reset, approval screen. */
@RunWith(RobolectricTestRunner.class)
public class StartFlowTest {

    /**
     * The three permissions the splash asks for; comparing them as sets ignores their order, and
     * route grants the same list.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION};
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * OTP captured by the last requestOtp call, or null if the server printed no match.
     */
    private String sms;

    @Before
    public void setUp() throws Exception {
        // Only the host is started, with no session; tests that need one log in themselves.
        AppHost.start();
    }

    /** Runs ButterKnife's static click re-arm post before the looper is reset. */
    @After
    public void tearDown() {
        // idle(0) runs tasks that are due now without advancing the clock.
        idle(0);
    }

    private static void idle(long ms) {
        // Advances the main looper by the given milliseconds, running delayed posts as they come
        // due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup runs create through resume and the first layout, so views and click handlers are
        // live.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static String text(View view) {
        // A missing view gives null, which lets snackbar report that no snackbar is showing yet.
        return view == null ? null : ((TextView) view).getText().toString();
    }

    private static String snackbar(View anyView) {
        // Runs pending main-thread work so that a just-posted snackbar is attached, then looks up
        // its text from the view's root.
        idle(0);
        return text(anyView.getRootView().findViewById(com.google.android.material.R.id.snackbar_text));
    }

    private static AlertDialog dialog() {
        // The latest dialog shown anywhere; if nothing new opened, it may still be the one from an
        // earlier step.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private final ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);

    private NetworkInfo offline() {
        // The current network is returned so a test can restore it, then no network is left
        // active.
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        return network;
    }

    /** "Forgot password?" with a +94 number; the OTP is read from the SMS the server prints. */
    private AlertDialog requestOtp(Activity screen, String number) {
        // Opens the request dialog, sets the country code to 94 and types the number.
        screen.findViewById(R.id.btn_forgotPassword).performClick();
        AlertDialog request = dialog();
        ((CountryCodePicker) request.findViewById(R.id.ccp_forgot)).setCountryForPhoneCode(94);
        ((EditText) request.findViewById(R.id.edt_enter_num_FP)).setText(number);
        // Output is captured only around the submit click and its wait, and the console is
        // restored in finally even if the wait fails.
        PrintStream console = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out, true));
        try {
            request.findViewById(R.id.tv_simple_dialog_positive).performClick();
            // The wait ends once another dialog replaces the request dialog, which is the
            // change-password dialog when the request succeeds.
            AppHost.waitFor(() -> dialog() != request);
        } finally {
            System.setOut(console);
        }
        // Takes the first four digits after "OTP is" in the captured output; when there is none,
        // sms is null and a later submit types null.
        Matcher otp = Pattern.compile("OTP is (\\d{4})").matcher(out.toString());
        sms = otp.find() ? otp.group(1) : null;
        return dialog();
    }

    private static void submit(AlertDialog change, String otp, String password, String confirm) {
        ((EditText) change.findViewById(R.id.tiedt_editChangePass_otp)).setText(otp);
        ((EditText) change.findViewById(R.id.tiedt_editChangePass_new)).setText(password);
        ((EditText) change.findViewById(R.id.tiedt_editChangePass_confirm)).setText(confirm);
        // The positive button submits whatever the three fields hold, so the error checks can be
        // run one field at a time.
        change.findViewById(R.id.tv_simple_dialog_positive).performClick();
    }

    private static String error(AlertDialog dialog, int id) {
        // String.valueOf turns a missing error into "null", so the assertion fails with a readable
        // value.
        return String.valueOf(((EditText) dialog.findViewById(id)).getError());
    }

    /** Sara (driver 3, unverified) logs in the app's one way, a password reset; Home opens. */
    private void signInSara() {
        // A matching new password and its confirmation complete the reset; success shows as the
        // driver-login flag and then the Home start.
        submit(requestOtp(open(LogInAndSignUpBtnActivity.class, null), "773456789"), sms, "secret", "secret");
        AppHost.waitFor(MyApp.prefUtill::isDriverLogin);
        AppHost.nextStarted(HomeActivity.class);
    }

    @Test
    public void launcherOffersServerCurrenciesAndNextAppliesFrench() {
        // A stored € currency must preselect the server's Euro entry.
        MyApp.prefUtill.setSelectedCurrency("€");
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        SelectLanguageAndCurrency screen = open(SelectLanguageAndCurrency.class, launch);
        Spinner currency = screen.findViewById(R.id.spn_selectCurrency);
        // The server's three currencies load asynchronously, and Euro € is the third one and
        // selected.
        AppHost.waitFor(() -> currency.getAdapter() != null);
        assertEquals(3, currency.getAdapter().getCount());
        assertEquals("Euro €", currency.getAdapter().getItem(2));
        assertEquals(2, currency.getSelectedItemPosition());

        ((Spinner) screen.findViewById(R.id.spn_selectLanguage)).setSelection(1);
        screen.findViewById(R.id.btn_selectLanAndCountry).performClick();
        AppHost.nextStarted(SplashActivity.class);
        SelectLanguageAndCurrency again = open(SelectLanguageAndCurrency.class, launch);
        assertEquals(1, ((Spinner) again.findViewById(R.id.spn_selectLanguage)).getSelectedItemPosition());
        assertEquals("Suivant", text(again.findViewById(R.id.btn_selectLanAndCountry)));
        assertEquals("Préférences", text(again.findViewById(R.id.tv_toolbar_title)));

        // With the seed's currency list emptied, Next still proceeds and the stored currency stays
        // €.
        AppHost.seed().add("currencies", new com.google.gson.JsonArray());
        SelectLanguageAndCurrency empty = open(SelectLanguageAndCurrency.class, launch);
        AppHost.waitFor(() -> ((Spinner) empty.findViewById(R.id.spn_selectCurrency)).getAdapter() != null);
        empty.findViewById(R.id.btn_selectLanAndCountry).performClick();
        AppHost.nextStarted(SplashActivity.class);
        assertEquals("€", MyApp.prefUtill.getSelectedCurrency());
    }

    @Test
    public void launcherSendsLoggedInDriverStraightToSplash() {
        // With a session, the launcher screen forwards to the splash even for a bare Intent.
        AppHost.logIn(1);
        open(SelectLanguageAndCurrency.class, new Intent());
        AppHost.nextStarted(SplashActivity.class);
    }

    @Test
    public void preferencesFromHomeGoToServerAndReturnHomeInChosenLanguage() {
        signInSara();
        HomeActivity home = open(HomeActivity.class, null);
        // Opened from Home while offline, the screen shows no full-screen progress, and Next shows
        // the offline snackbar without navigating.
        NetworkInfo network = offline();
        home.findViewById(R.id.ll_preference).performClick();
        Intent intent = AppHost.nextStarted(SelectLanguageAndCurrency.class);
        SelectLanguageAndCurrency screen = open(SelectLanguageAndCurrency.class, intent);
        assertEquals(View.GONE, screen.findViewById(R.id.rl_progressbar_full).getVisibility());
        screen.findViewById(R.id.btn_selectLanAndCountry).performClick();
        assertEquals("No internet connection", snackbar(screen.findViewById(R.id.tv_toolbar_title)));
        assertNull(shadowOf(app).getNextStartedActivity());

        // With the network back, a fresh screen loads the currencies; saving shows the French
        // confirmation and returns Home with exactly FLAG_ACTIVITY_CLEAR_TOP.
        shadowOf(connectivity).setActiveNetworkInfo(network);
        screen = open(SelectLanguageAndCurrency.class, intent);
        Spinner currency = screen.findViewById(R.id.spn_selectCurrency);
        AppHost.waitFor(() -> currency.getAdapter() != null);
        ((Spinner) screen.findViewById(R.id.spn_selectLanguage)).setSelection(1);
        currency.setSelection(2);
        screen.findViewById(R.id.btn_selectLanAndCountry).performClick();
        AppHost.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Préférences mises à jour", ShadowToast.getTextOfLatestToast());
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, AppHost.nextStarted(HomeActivity.class).getFlags());
    }

    @Test
    public void splashOfflineOffersRetryAndCancel() {
        // Offline, retry keeps the dialog up because the device is still offline, and cancel
        // finishes the splash.
        offline();
        SplashActivity splash = open(SplashActivity.class, null);
        AlertDialog dialog = dialog();
        assertEquals("No internet connection", text(dialog.findViewById(R.id.tv_simple_dialog_title)));
        dialog.findViewById(R.id.tv_simple_dialog_positive).performClick();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.tv_simple_dialog_negative).performClick();
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashAsksPermissionsAndOpensLoginAfterPause() {
        SplashActivity splash = open(SplashActivity.class, null);
        assertEquals("1.0.2", text(splash.findViewById(R.id.tv_version_name)));
        // Dexter asks for the permissions from its own activity; answering -1, denied, for all
        // three leads to the settings dialog 100 ms later.
        DexterActivity dexter = open(DexterActivity.class, AppHost.nextStarted(DexterActivity.class));
        ShadowActivity.PermissionsRequest asked = shadowOf(dexter).getLastRequestedPermission();
        assertEquals(Set.of(PERMISSIONS), Set.of(asked.requestedPermissions));
        dexter.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{-1, -1, -1});
        // Discards whatever start the denial produced, so the next read is the settings Intent.
        shadowOf(app).getNextStartedActivity();
        idle(100);
        assertEquals(app.getString(R.string.permission_settings_msg), text(dialog().findViewById(R.id.tv_simple_dialog_title)));
        dialog().findViewById(R.id.tv_simple_dialog_positive).performClick();
        Intent settings = shadowOf(app).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());

        // With the permissions granted and the settings screen returned, login starts only after
        // 1500 ms: nothing at 1400, then the start 100 ms later.
        shadowOf(app).grantPermissions(PERMISSIONS);
        shadowOf(splash).receiveResult(settings, Activity.RESULT_CANCELED, null);
        idle(1400);
        assertNull(shadowOf(app).peekNextStartedActivity());
        idle(100);
        AppHost.nextStarted(LogInAndSignUpBtnActivity.class);
    }

    /** The screen the splash opens for the stored session, permissions granted. */
    private String route(int serviceStatus) {
        // Stores the service status, grants the permissions, opens the splash and waits for its
        // first start; the result is the class name with "." and "activity." removed, such as
        // HomeActivity.
        MyApp.prefUtill.setServiceStatus(serviceStatus);
        shadowOf(app).grantPermissions(PERMISSIONS);
        open(SplashActivity.class, null);
        AppHost.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        return shadowOf(app).getNextStartedActivity().getComponent().getShortClassName().replace(".activity.", "");
    }

    /**
     * The nonempty email and contact number keep routing from stopping at required information, as
     * the empty-email case below shows.
     */
    private static void seedDriver(int id) {
        AppHost.logIn(id);
        MyApp.prefUtill.setEmail("driver@mail.test");
        MyApp.prefUtill.setContactNum("+9477");
    }

    @Test
    public void splashRoutesDriverByInfoVerificationAndStatus() {
        // The reset-password driver is unverified, so status 1 goes to login; once verified, the
        // status chooses between approval, Home and vehicle management.
        signInSara();
        assertEquals("LogInAndSignUpBtnActivity", route(1));
        MyApp.prefUtill.setDriverVerified(1);
        assertEquals("ApprovalActivity", route(0));
        assertEquals("HomeActivity", route(1));
        assertEquals("ApprovalActivity", route(3));
        assertEquals("ManageVehicleActivity", route(4));
        assertEquals("ApprovalActivity", route(2));
        // An empty email sends the driver to required information.
        MyApp.prefUtill.setEmail("");
        assertEquals("RequiredInformationActivity", route(1));

        // These seed drivers are routed by their server state, and a stale token sends the driver
        // back to login.
        seedDriver(2);
        assertEquals("RideActivity", route(1));
        seedDriver(4);
        assertEquals("ApprovalActivity", route(1));
        seedDriver(5);
        assertEquals("ManageVehicleActivity", route(1));
        seedDriver(1);
        MyApp.prefUtill.setAccessToken("stale");
        assertEquals("LogInAndSignUpBtnActivity", route(1));

        // A blocked driver gets a dialog whose OK clears the session and opens login.
        seedDriver(6);
        open(SplashActivity.class, null);
        AppHost.waitFor(() -> dialog() != null && dialog().findViewById(R.id.tv_simple_dialog_title) != null);
        assertEquals("Your account has been blocked, please contact support.", text(dialog().findViewById(R.id.tv_simple_dialog_title)));
        dialog().findViewById(R.id.tv_simple_dialog_positive).performClick();
        assertFalse(MyApp.prefUtill.isDriverLogin());
        AppHost.nextStarted(LogInAndSignUpBtnActivity.class);
    }

    @Test
    public void forgotPasswordChecksFieldsAndLogsInWithSmsOtp() {
        LogInAndSignUpBtnActivity screen = open(LogInAndSignUpBtnActivity.class, null);
        // Sign up opens service type selection, and submitting the empty request dialog marks the
        // number field.
        screen.findViewById(R.id.btn_signUp).performClick();
        AppHost.nextStarted(SelectServiceType.class);
        screen.findViewById(R.id.btn_forgotPassword).performClick();
        dialog().findViewById(R.id.tv_simple_dialog_positive).performClick();
        assertEquals("Please enter your phone number", error(dialog(), R.id.edt_enter_num_FP));

        AlertDialog change = requestOtp(screen, "773456789");
        // Each submit fills one more field, so exactly one validation fails at a time, from the
        // OTP through the password match.
        submit(change, "", "", "");
        assertEquals("Please enter the OTP", error(change, R.id.tiedt_editChangePass_otp));
        submit(change, "123", "", "");
        assertEquals("The OTP must have 4 digits", error(change, R.id.tiedt_editChangePass_otp));
        submit(change, sms, "", "");
        assertEquals("Please enter a new password", error(change, R.id.tiedt_editChangePass_new));
        submit(change, sms, "secret", "");
        assertEquals("Please confirm your new password", error(change, R.id.tiedt_editChangePass_confirm));
        submit(change, sms, "secret", "secrets");
        assertEquals("The passwords do not match", snackbar(change.getWindow().getDecorView()));
        idle(4000); // that snackbar runs out, so the server's answer does not land on it as it shows
        // A wrong code is the real OTP plus one, wrapped at 10000 and padded to four digits: 0423
        // gives 0424 and 9999 gives 0000.
        submit(change, String.format("%04d", (Integer.parseInt(sms) + 1) % 10000), "secret", "secret");
        AppHost.waitFor(() -> "The OTP is not valid.".equals(snackbar(change.getWindow().getDecorView())));
        assertFalse(MyApp.prefUtill.isDriverLogin());

        // The real OTP logs in driver 3 and opens Home.
        submit(change, sms, "secret", "secret");
        AppHost.waitFor(MyApp.prefUtill::isDriverLogin);
        assertEquals(3, MyApp.prefUtill.getDriverId());
        AppHost.nextStarted(HomeActivity.class);
    }

    @Test
    public void forgotPasswordDialogsStopTheirSpinnerWhenTheServerIsUnreachable() {
        LogInAndSignUpBtnActivity screen = open(LogInAndSignUpBtnActivity.class, null);
        AlertDialog change = requestOtp(screen, "773456789");
        // The server stops after the OTP has arrived, so the submit fails when it reaches the
        // server.
        AppHost.stopServer();
        submit(change, sms, "secret", "secret");
        // The change dialog's spinner hides and api_fail_msg shows in a snackbar.
        View spinner = change.findViewById(R.id.progress_changePass);
        AppHost.waitFor(() -> spinner.getVisibility() == View.GONE);
        assertEquals(app.getString(R.string.api_fail_msg), snackbar(change.getWindow().getDecorView()));

        // The request dialog likewise shows its spinner, hides it on failure and leaves the driver
        // logged out.
        change.findViewById(R.id.tv_simple_dialog_negative).performClick();
        screen.findViewById(R.id.btn_forgotPassword).performClick();
        AlertDialog request = dialog();
        ((EditText) request.findViewById(R.id.edt_enter_num_FP)).setText("773456789");
        request.findViewById(R.id.tv_simple_dialog_positive).performClick();
        View requestSpinner = request.findViewById(R.id.progress_forgotPass);
        assertEquals(View.VISIBLE, requestSpinner.getVisibility());
        AppHost.waitFor(() -> requestSpinner.getVisibility() == View.GONE);
        assertFalse(MyApp.prefUtill.isDriverLogin());
    }

    @Test
    public void approvalScreenResendsMailAndLogsOut() {
        // Without a session, the approval screen shows the pending message.
        assertEquals(app.getString(R.string.approval_pending_msg),
                text(open(ApprovalActivity.class, null).findViewById(R.id.tv_approvalMessage)));
        signInSara();
        // Logged in with storeVerified false, the approval screen shows verified_msg.
        ApprovalActivity screen = open(ApprovalActivity.class, new Intent().putExtra("storeVerified", false));
        View message = screen.findViewById(R.id.tv_approvalMessage);
        assertEquals(screen.getString(R.string.verified_msg), text(message));
        // Resend shows the mail-sent snackbar once the server answers, and logout clears the
        // session and opens login.
        screen.findViewById(R.id.btn_approvalResendMail).performClick();
        AppHost.waitFor(() -> snackbar(message) != null);
        assertEquals("A verification mail has been sent to your email address.", snackbar(message));
        screen.findViewById(R.id.btn_approvalLogout).performClick();
        assertFalse(MyApp.prefUtill.isDriverLogin());
        AppHost.nextStarted(LogInAndSignUpBtnActivity.class);
    }
}
