package com.quanovik.driver.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.snackbar.Snackbar;
import com.quanovik.driver.BuildConfig;
import com.quanovik.driver.MyApp;
import com.quanovik.driver.R;
import com.quanovik.driver.activity.LogInAndSignUpBtnActivity;
import com.quanovik.driver.util.dialogUtil.SimpleDialogUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Small helpers shared by the screens.
 */
public class CommonUtil {

    /** Server status of an accepted call. */
    private static final int API_STATUS_SUCCESS = 1;
    /** Server status of a call whose driver id and access token no longer match a session. */
    private static final int API_STATUS_SESSION_EXPIRED = 4;
    /**
     * Server format of a ride's date and time, e.g. "2026-03-14 18:30:00". parse() stops after the
     * minutes, so any seconds that follow are ignored.
     */
    private static final String RIDE_DATE_TIME_FORMAT = "yyyy-MM-dd HH:mm";

    public static boolean isInternetConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager == null ? null : connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    public static boolean isLoggedIn() {
        return MyApp.prefUtill.isDriverLogin();
    }

    /**
     * 1 means verified.
     */
    public static boolean isDriverVerified(int driverVerified) {
        return driverVerified == 1;
    }

    public static boolean isNullEmailOrNum(String email, String contactNum) {
        return isStringEmpty(email) || isStringEmpty(contactNum);
    }

    public static boolean isStringEmpty(String value) {
        return TextUtils.isEmpty(value);
    }

    /**
     * True when the field is empty or blank; the field then shows errorMsg.
     */
    public static boolean isNullEdt(EditText editText, String errorMsg) {
        if (editText.getText().toString().trim().isEmpty()) {
            editText.setError(errorMsg);
            return true;
        }
        return false;
    }

    /**
     * The text of a server message code, in the context's language: the code is the index in
     * the api_messages array. An unknown code gives "".
     */
    public static String getApiMsg(Context context, int messageCode) {
        String[] messages = context.getResources().getStringArray(R.array.api_messages);
        return messageCode >= 0 && messageCode < messages.length ? messages[messageCode] : "";
    }

    /**
     * True for the success status. With logoutOnSessionExpired, an expired session shows msg and
     * logs the driver out when the context is a screen.
     */
    public static boolean isApiStatus(Context context, int status, String msg, boolean logoutOnSessionExpired) {
        if (status == API_STATUS_SUCCESS) {
            return true;
        }
        if (status == API_STATUS_SESSION_EXPIRED && logoutOnSessionExpired && context instanceof Activity) {
            if (!isStringEmpty(msg)) {
                showToast(context, msg);
            }
            logout((Activity) context);
        }
        return false;
    }

    public static void snackbarToast(View view, String msg) {
        Snackbar.make(view, msg, Snackbar.LENGTH_LONG).show();
    }

    public static void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Starts the screen of the given activity's class.
     */
    public static void openActivity(Activity activity, Activity openActivity) {
        activity.startActivity(new Intent(activity, openActivity.getClass()));
    }

    /**
     * Starts the screen of the given activity's class as the only one in a new task.
     */
    public static void openActivityWithClearPreviousActivity(Activity activity, Activity openActivity) {
        openClearingTask(activity, openActivity.getClass());
    }

    private static void openClearingTask(Activity activity, Class<? extends Activity> activityClass) {
        Intent intent = new Intent(activity, activityClass);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
    }

    /**
     * Clears the stored session (clearPref keeps the Firebase token) and opens the login screen
     * with every other screen closed.
     */
    public static void logout(Activity activity) {
        MyApp.prefUtill.clearPref();
        openClearingTask(activity, LogInAndSignUpBtnActivity.class);
    }

    public static void setVersionCodeAndName(TextView textView) {
        textView.setText(BuildConfig.VERSION_NAME);
    }

    /**
     * Asks the driver to allow the permissions in the app's settings page, which is opened with
     * startActivityForResult(requestCode). With finishOnCancel, cancel closes the screen.
     */
    public static void showSettingsDialog(Activity activity, boolean finishOnCancel, int requestCode) {
        new SimpleDialogUtil(activity)
                .setTitle(activity.getString(R.string.permission_settings_msg))
                .setRightBtn(true, activity.getString(R.string.go_to_settings))
                .setLeftBtn(true, activity.getString(R.string.cancel))
                .setCancelable(false)
                .setButtonStyle(true)
                .setOnDialogConnListener((isRightBtn, dialog) -> {
                    dialog.dismiss();
                    if (isRightBtn) {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", activity.getPackageName(), null));
                        activity.startActivityForResult(intent, requestCode);
                    } else if (finishOnCancel) {
                        activity.finish();
                    }
                })
                .show();
    }

    public static void hideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Enables or disables every view inside the layout, at every depth.
     */
    public static void disableLayoutClick(ViewGroup viewGroup, boolean enable) {
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View child = viewGroup.getChildAt(i);
            child.setEnabled(enable);
            if (child instanceof ViewGroup) {
                disableLayoutClick((ViewGroup) child, enable);
            }
        }
    }

    /**
     * The stored currency symbol followed by the amount with two decimals, e.g. "C$ 12.50".
     */
    public static String getAmountWithCurrency(double amount) {
        return MyApp.prefUtill.getSelectedCurrency() + " " + String.format(Locale.getDefault(), "%.2f", amount);
    }

    /**
     * 0 cash, 1 card, 2 wallet; any other type gives "".
     */
    public static String getPaymentTypeString(Context context, int paymentType) {
        switch (paymentType) {
            case 0:
                return context.getString(R.string.payment_cash);
            case 1:
                return context.getString(R.string.payment_card);
            case 2:
                return context.getString(R.string.payment_wallet);
            default:
                return "";
        }
    }

    public static String firstLetterCapital(String value) {
        if (isStringEmpty(value)) {
            return value;
        }
        return value.substring(0, 1).toUpperCase() + value.substring(1);
    }

    public static Drawable getDrawable(Context context, int drawableId) {
        return ContextCompat.getDrawable(context, drawableId);
    }

    /**
     * "lat,long", e.g. "45.5,-73.6", to a LatLng.
     */
    public static LatLng convertStringLatLongToLatlongObject(String latLong) {
        String[] parts = latLong.split(",");
        return new LatLng(Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim()));
    }

    public static void clearAllNotification(Context context) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            notificationManager.cancelAll();
        }
    }

    /**
     * True while the app's process is in the foreground.
     */
    public static boolean isRunning(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = activityManager == null ? null : activityManager.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                if (process.processName.equals(context.getPackageName())) {
                    return process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
                }
            }
        }
        return false;
    }

    /**
     * True when now is no earlier than one hour before the ride's date and time; false also when
     * that date and time cannot be read.
     */
    public static boolean isTimeBeforeOneHour(String rideDateTime) {
        if (isStringEmpty(rideDateTime)) {
            return false;
        }
        try {
            long rideTime = new SimpleDateFormat(RIDE_DATE_TIME_FORMAT, Locale.US).parse(rideDateTime).getTime();
            return System.currentTimeMillis() >= rideTime - TimeUnit.HOURS.toMillis(1);
        } catch (ParseException e) {
            return false;
        }
    }
}
