/*
 * Runs the launch checks and then sends the driver to the right screen. Without a connection, a
 * blocking dialog offers Retry, which runs the check again, or Cancel, which closes the activity.
 * With a connection it asks for two location permissions and storage read access. Once all three
 * are granted, a logged-in driver triggers a running-service request whose status code and stored
 * profile values choose the next screen. A driver who is not logged in is sent to login after a
 * delay. If any permission is refused, a settings dialog is shown, and a result carrying
 * PERMISSION_CODE asks for the permissions again.
 */
package com.quanovik.driver.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quanovik.driver.MyApp;
import com.quanovik.driver.R;
import com.quanovik.driver.pojo.getRunningService.GetRunningServicePojo;
import com.quanovik.driver.retrofit.RetrofitClient;
import com.quanovik.driver.util.CommonUtil;
import com.quanovik.driver.util.dialogUtil.SimpleDialogUtil;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SplashActivity extends BaseActivity {
    private static final String TAG = "===splashActivity";
    /**
     * Request code passed to the settings dialog; onActivityResult matches it to repeat the
     * permission request.
     */
    private static final int PERMISSION_CODE = 3541;

    @BindView(R.id.tv_version_name)
    TextView tvVersionName;

    /**
     * One dialog helper serves both the offline Retry prompt and the status 3 message from the
     * running-service response. initialize creates it, and it must exist before showSplash runs.
     */
    private SimpleDialogUtil internetConnDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);
        initUI();
    }

    private void initUI() {
        // Must come before showSplash, because the offline branch there uses internetConnDialog at
        // once.
        initialize();
        CommonUtil.setVersionCodeAndName(tvVersionName);

        showSplash();

    }

    private void initialize() {
        internetConnDialog = new SimpleDialogUtil(SplashActivity.this);
    }

    /**
     * Reentered from the Retry button. Each retry checks the connection again and, if still
     * offline, sets up and shows the same dialog again.
     */
    private void showSplash() {
        if (CommonUtil.isInternetConnected(SplashActivity.this)) {
            requestPermission();
        } else {
            // Not cancelable, so the prompt can only be left through Retry or Cancel.
            internetConnDialog.setTitle(getString(R.string.internet_conn_lost_title))
                    .setRightBtn(true, getString(R.string.retry))
                    .setLeftBtn(true, getString(R.string.cancel))
                    .setCancelable(false)
                    .setOnDialogConnListener(new SimpleDialogUtil.ConnDialogListener() {
                        @Override
                        public void onDialogConnBtnClick(boolean isRightBtn, AlertDialog dialog) {
                            if (isRightBtn) {
                                internetConnDialog.dismiss();
                                showSplash();
                            } else {
                                // Cancel closes the splash screen without routing anywhere.
                                finish();
                            }
                        }
                    })
                    .setButtonStyle(true)
                    .show();
        }
    }

    private void requestPermission() {

        Log.d(TAG, "requestPermission:int ");

        // Dexter reports the whole set in one callback. Only the case where all three permissions
        // are granted moves on to routing.
        Dexter.withActivity(this)
                .withPermissions(
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.ACCESS_FINE_LOCATION)
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        if (report.areAllPermissionsGranted()) {
                            Log.d(TAG, "onPermissionsChecked: areAllPermissionsGranted");

                            splashAction();
                        } else {
                            Log.d(TAG, "onPermissionsChecked: isAnyPermissionPermanentlyDenied");
                            // Any refusal lands here, whether permanent or not. The settings
                            // dialog is posted 100 ms later instead of being shown inside the
                            // callback.
                            new Handler().postDelayed(() -> CommonUtil.showSettingsDialog(SplashActivity.this, true, PERMISSION_CODE), 100);

                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                        Log.d(TAG, "onPermissionRationaleShouldBeShown: ");
                        // Skips any custom explanation and lets the system permission prompt
                        // proceed.
                        token.continuePermissionRequest();
                    }
                }).check();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d(TAG, "onActivityResult: " + requestCode + "<=>" + resultCode);
        // The result code is not checked. Coming back from settings with or without changes runs
        // the permission check again.
        if (requestCode == PERMISSION_CODE) {
            requestPermission();
        }
    }

    /**
     * A logged-in driver goes straight to the server check. Anyone else sees the splash for 1500
     * ms before the login screen opens.
     */
    private void splashAction() {
        Log.d(TAG, "splashAction: isLoggedIn::" + CommonUtil.isLoggedIn() + " dId===" + MyApp.prefUtill.getDriverId());

        if (CommonUtil.isLoggedIn()) {
            callRunningServiceApi();
        } else {

            new Handler().postDelayed(() -> openLogInAndSignUp(), 1500);
        }
    }

    /**
     * Opens the login and sign-up screen and clears the previous activities.
     */
    private void openLogInAndSignUp() {
        CommonUtil.openActivityWithClearPreviousActivity(SplashActivity.this, new LogInAndSignUpBtnActivity());
    }

    private void callRunningServiceApi() {

        Log.d(TAG, "callRunningServiceApi: dId::" + MyApp.prefUtill.getDriverId() + " dServiceId::" + MyApp.prefUtill.getDriverServiceId());
        // Sends the driver id, access token and driver service id taken from stored preferences.
        Call<GetRunningServicePojo> call = RetrofitClient.getApiInterface().callGetRunningServiceApi(MyApp.prefUtill.getDriverId(), MyApp.prefUtill.getAccessToken(), MyApp.prefUtill.getDriverServiceId());
        call.enqueue(new Callback<GetRunningServicePojo>() {
            @Override
            public void onResponse(Call<GetRunningServicePojo> call, Response<GetRunningServicePojo> response) {

                // An unsuccessful response, a null body or a network failure each shows a snackbar
                // and leaves the splash open with no routing and no retry.
                if (response.isSuccessful()) {
                    GetRunningServicePojo getRunningServicePojo = response.body();

                    if (getRunningServicePojo != null) {
                        int status = getRunningServicePojo.getStatus();
                        String message = getRunningServicePojo.getMessage();
                        Log.d(TAG, "onResponse: status===" + status);
                        Log.d(TAG, "onResponse: sStatus===" + MyApp.prefUtill.getServiceStatus());
                        String email = MyApp.prefUtill.getEmail();
                        String contactNum = MyApp.prefUtill.getContactNum();

                        // The checks run in a fixed order: missing email or contact number, then
                        // driver verification, then the server status. For example, an unverified
                        // driver whose status is 1 goes to login, not to the ride.
                        if (CommonUtil.isNullEmailOrNum(email, contactNum)) {
                            Log.d(TAG, "check:: 'email null");
                            startActivity(new Intent(SplashActivity.this, RequiredInformationActivity.class));
                            finish();
                        } else if (!CommonUtil.isDriverVerified(MyApp.prefUtill.getDriverVerified())) {
                            openLogInAndSignUp();
                        } else if (status == 0) {
                            // Status 0 hands routing to openNextActivity, which switches on the
                            // stored service status instead of this code.
                            openNextActivity();
                        } else if (status == 1) {
                            // The ride category id is saved to preferences before the ride screen
                            // opens.
                            int rideServiceCatId = getRunningServicePojo.getRideServiceCatId();
                            MyApp.prefUtill.setRunningRideServiceCateId(rideServiceCatId);
                            openRideActivity(getRunningServicePojo);
                        } else if (status == 3) {
                            // Status 3 shows the server message with only an OK button, the left
                            // button being hidden. Pressing OK logs the driver out.
                            internetConnDialog.setTitle(message)
                                    .setRightBtn(true, getString(R.string.ok))
                                    .setLeftBtn(false, "")
                                    .setCancelable(false)
                                    .setOnDialogConnListener(new SimpleDialogUtil.ConnDialogListener() {
                                        @Override
                                        public void onDialogConnBtnClick(boolean isRightBtn, AlertDialog dialog) {
                                            if (isRightBtn) {
                                                CommonUtil.logout(SplashActivity.this);
                                                CommonUtil.showToast(SplashActivity.this, "logging out...");
                                            }
                                        }
                                    })
                                    .setButtonStyle(true)
                                    .show();
                        } else if (status == 4 || status == 5) {
                            // Statuses 4 and 5 log out at once, without a message.
                            CommonUtil.logout(SplashActivity.this);
                        } else if (status == 6) {
                            CommonUtil.openActivity(SplashActivity.this, new ManageVehicleActivity());
                            finish();
                        } else if (status == 7 || status == 8) {
                            CommonUtil.openActivity(SplashActivity.this, new ApprovalActivity());
                            finish();
                        } else {
                            // Any status not matched above, such as 2 or anything above 8, is
                            // routed like status 0.
                            openNextActivity();
                        }
                    } else {
                        CommonUtil.snackbarToast(tvVersionName, getString(R.string.api_fail_msg));
                    }
                } else {
                    CommonUtil.snackbarToast(tvVersionName, getString(R.string.api_fail_msg));
                }

            }

            @Override
            public void onFailure(Call<GetRunningServicePojo> call, Throwable t) {
                // Transport failures get the same snackbar as a bad response.
                CommonUtil.snackbarToast(tvVersionName, getString(R.string.api_fail_msg));
            }
        });
    }

    /**
     * Passes only the ride id, under "keyRideId", and removes the splash from the back stack.
     */
    private void openRideActivity(GetRunningServicePojo getRunningServicePojo) {

        Log.d(TAG, "openRideActivity: rideStatus========" + getRunningServicePojo.getRideStatus());

        Intent intent = new Intent(SplashActivity.this, RideActivity.class);
        intent.putExtra("keyRideId", getRunningServicePojo.getRideId());
        startActivity(intent);
        finish();
    }

    private void openNextActivity() {
        Log.d(TAG, "openNextActivity: ===========");
        Log.d(TAG, "openNextActivity: status===" + MyApp.prefUtill.getServiceStatus());
        // This routes by the stored service status, not by the API status. Values 0 and 3, and any
        // value not listed, open the pending screen, 1 opens home, and 4 opens vehicle management.
        switch (MyApp.prefUtill.getServiceStatus()) {
            case 0:
                CommonUtil.openActivity(SplashActivity.this, new ApprovalActivity());
                break;
            case 1:
                Log.d(TAG, "onResponse: nextActivity");
                CommonUtil.openActivity(SplashActivity.this, new HomeActivity());
                break;
            case 3:
            default:
                CommonUtil.openActivity(SplashActivity.this, new ApprovalActivity());
                break;
            case 4:
                Log.d(TAG, "openNextActivity: manage==========");
                CommonUtil.openActivity(SplashActivity.this, new ManageVehicleActivity());
                break;
        }
        // Runs after every branch of the switch, so the splash never stays beneath the screen it
        // opened.
        finish();
    }


}
