/*
 * Runs a two-step password reset through two AlertDialogs that the constructor builds once and
 * then reuses. The first dialog sends the selected country code joined to the typed phone number.
 * When the server accepts it, the code keeps the returned driver id in userId, closes that dialog
 * and opens the second. The second dialog collects an OTP and the new password twice and checks
 * them locally, then sends userId, the OTP and the new password. When that is accepted, the
 * returned profile is written to shared preferences and HomeActivity is opened; each dialog has
 * its own progress bar, toggled by its own helper.
 */
package com.quanovik.driver.util;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.quanovik.driver.MyApp;
import com.quanovik.driver.R;
import com.quanovik.driver.activity.HomeActivity;
import com.quanovik.driver.pojo.forgotChangePass.ForgotChangePassPojo;
import com.quanovik.driver.pojo.forgotPassReq.ForgotPassReqPojo;
import com.quanovik.driver.retrofit.RetrofitClient;
import com.hbb20.CountryCodePicker;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewForgotPasswordUtil {

    private static final String TAG = "===forgotPass";
    /**
     * Used to inflate both layouts, resolve every string, check connectivity and hide the
     * keyboard, so it must outlive both dialogs.
     */
    private Activity activity;
    private RelativeLayout rlProgressbarFull;
    private AlertDialog dialogReq;
    private AlertDialog dialogChangePass;

    ConstraintLayout clMain;
    private ProgressBar progressForgotPass;
    TextInputEditText edtEnterNum;
    CountryCodePicker ccp;
    private View reqPasswordView;

    private ProgressBar progressBarChangePass;
    private View reqChangePwdView;
    TextInputEditText tiedtEditChangePassOtp;
    TextInputEditText tiedtEditChangePassNew;
    TextInputEditText tiedtEditChangePassConfirm;
    /**
     * Set only on the request dialog's success path, just before the change dialog is shown, so a
     * change request carries the id from the latest accepted request.
     */
    private int userId;
    /**
     * These three hold a snapshot of the change dialog's text, taken on each positive tap;
     * validation and the request read these copies, not the views.
     */
    private String otp;
    private String confPass;
    private String newPass;

    public NewForgotPasswordUtil(Activity activity, RelativeLayout rlProgressbarFull) {
        this.activity = activity;
        this.rlProgressbarFull = rlProgressbarFull;
        // Both dialogs are built before either can be shown because their handlers reach across:
        // the request success path shows dialogChangePass.
        createReqForgotPass();

        createForgotChangePass();
    }

    private void createReqForgotPass() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        // Inflated with no parent because setView attaches it to the dialog; the same view
        // instance is reused every time the dialog is shown.
        reqPasswordView = LayoutInflater.from(activity).inflate(R.layout.new_dialog_req_forgot_password, null);

        edtEnterNum = reqPasswordView.findViewById(R.id.edt_enter_num_FP);
        clMain = reqPasswordView.findViewById(R.id.cl_main_FP);
        ccp = reqPasswordView.findViewById(R.id.ccp_forgot);
        progressForgotPass = reqPasswordView.findViewById(R.id.progress_forgotPass);
        progressForgotPass.setVisibility(View.GONE);

        edtEnterNum.setText("");

        // When CommonUtil.isNullEdt reports the number empty, the error is set on the field and no
        // request is made.
        reqPasswordView.findViewById(R.id.tv_simple_dialog_positive).setOnClickListener(view -> {

            if (!CommonUtil.isNullEdt(edtEnterNum, activity.getString(R.string.enter_phone_num))) {
                CommonUtil.hideKeyboard(activity);
                callForgotPassReqApi();
            } else {
                edtEnterNum.setError(activity.getString(R.string.enter_phone_num));
            }
        });
        // Cancelling resets the spinner and the number, because the reused view would otherwise
        // reopen with the old input and state.
        reqPasswordView.findViewById(R.id.tv_simple_dialog_negative).setOnClickListener(view -> {
            progressForgotPass.setVisibility(View.GONE);
            edtEnterNum.setText("");
            dialogReq.dismiss();
        });
        builder.setView(reqPasswordView);
        // Created after the listeners are attached; they only run once the dialog is shown, by
        // which time dialogReq is assigned.
        dialogReq = builder.create();
        dialogReq.setTitle(activity.getString(R.string.forgot_pass));
    }

    public void showReqForgotPassDialog() {
        dialogReq.show();
    }


    private void callForgotPassReqApi() {
        if (CommonUtil.isInternetConnected(activity)) {
            // The spinner is shown before the call is enqueued. Every callback branch hides it
            // again through dialogForgotPwdSnackBar(false, ...).
            dialogForgotPwdSnackBar(true, reqPasswordView, "");
            Call<ForgotPassReqPojo> call;
            // The number is the picker's code with its plus sign followed by the typed digits,
            // e.g. "+91" and "9876543210" give "+919876543210".
            call = RetrofitClient.getApiInterface().callForgotPassReqApi(ccp.getSelectedCountryCodeWithPlus() + edtEnterNum.getText().toString());
            call.enqueue(new Callback<ForgotPassReqPojo>() {
                @Override
                public void onResponse(Call<ForgotPassReqPojo> call, Response<ForgotPassReqPojo> response) {
                    if (response.isSuccessful()) {
                        ForgotPassReqPojo pojo = response.body();
                        if (pojo != null) {
                            String apiMsg = CommonUtil.getApiMsg(activity, pojo.getMessageCode());
                            // Only when CommonUtil.isApiStatus accepts the status does the flow
                            // advance; otherwise the message looked up from the message code is
                            // shown in a snackbar.
                            if (CommonUtil.isApiStatus(activity, pojo.getStatus(), apiMsg, true)) {
                                Log.d(TAG, "onResponse: userId::" + apiMsg);

                                // The id is stored before the change dialog opens, because the
                                // change request sends it.
                                userId = pojo.getDriverId();
                                dialogForgotPwdSnackBar(false, reqPasswordView, "");
                                edtEnterNum.setText("");
                                dialogReq.dismiss();
                                // The request dialog is dismissed before the change dialog is
                                // shown, so only one of the two is on screen.
                                dialogChangePass.show();
                            } else
                                dialogForgotPwdSnackBar(false, reqPasswordView, apiMsg);
                        } else
                            dialogForgotPwdSnackBar(false, reqPasswordView, activity.getString(R.string.api_fail_msg));
                    } else
                        dialogForgotPwdSnackBar(false, reqPasswordView, activity.getString(R.string.api_fail_msg));
                }

                @Override
                public void onFailure(Call<ForgotPassReqPojo> call, Throwable throwable) {
                    // Network or conversion errors land here and show the same generic failure
                    // message as a bad HTTP status or an empty body.
                    Log.d(TAG, "onFailure: reqApi===" + throwable.getMessage());
                    dialogForgotPwdSnackBar(false, reqPasswordView, activity.getString(R.string.api_fail_msg));
                }
            });
        } else
            CommonUtil.snackbarToast(clMain, activity.getString(R.string.internet_conn_lost_title));
    }

    /**
     * True only shows the spinner; false hides it and shows msg as a snackbar when it is
     * non-empty, so passing "" hides the spinner silently.
     */
    private void dialogForgotPwdSnackBar(boolean status, View view, String msg) {
        if (status) {
            progressForgotPass.setVisibility(View.VISIBLE);
        } else {
            progressForgotPass.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(msg))
                CommonUtil.snackbarToast(view, msg);
        }
    }

    /**
     * Same contract as the request helper, but for the change dialog's progress bar.
     */
    private void dialogForgotChangePwdSnackBar(boolean status, View view, String msg) {
        if (status) {
            progressBarChangePass.setVisibility(View.VISIBLE);
        } else {
            progressBarChangePass.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(msg))
                CommonUtil.snackbarToast(view, msg);
        }
    }

    private void createForgotChangePass() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        reqChangePwdView = LayoutInflater.from(activity).inflate(R.layout.new_dialog_change_password, null);

        tiedtEditChangePassOtp = reqChangePwdView.findViewById(R.id.tiedt_editChangePass_otp);
        tiedtEditChangePassNew = reqChangePwdView.findViewById(R.id.tiedt_editChangePass_new);
        tiedtEditChangePassConfirm = reqChangePwdView.findViewById(R.id.tiedt_editChangePass_confirm);
        progressBarChangePass = reqChangePwdView.findViewById(R.id.progress_changePass);

        // All three fields are read on each tap, so edits made after a failed attempt are picked
        // up.
        reqChangePwdView.findViewById(R.id.tv_simple_dialog_positive).setOnClickListener(view -> {
            otp = tiedtEditChangePassOtp.getText().toString();
            newPass = tiedtEditChangePassNew.getText().toString();
            confPass = tiedtEditChangePassConfirm.getText().toString();

            if (isDoneAllFields())
                callForgotChangePass();
        });
        // Clears all three inputs so a reopened dialog starts empty; userId is kept.
        reqChangePwdView.findViewById(R.id.tv_simple_dialog_negative).setOnClickListener(view -> {
            progressBarChangePass.setVisibility(View.GONE);
            tiedtEditChangePassOtp.setText("");
            tiedtEditChangePassNew.setText("");
            tiedtEditChangePassConfirm.setText("");
            dialogChangePass.dismiss();
        });
        builder.setView(reqChangePwdView);
        dialogChangePass = builder.create();
        dialogChangePass.setTitle(activity.getString(R.string.set_new_pass));
    }

    private void callForgotChangePass() {
        if (CommonUtil.isInternetConnected(activity)) {
            dialogForgotChangePwdSnackBar(true, reqChangePwdView, "");
            Call<ForgotChangePassPojo> call;

           Log.d(TAG, "callForgotChangePass: uId::" + userId);
            // The confirm field is not sent; it is only compared locally in isDoneAllFields.
            call = RetrofitClient.getApiInterface().callForgotChangePass(userId, otp, newPass, 1);
            call.enqueue(new Callback<ForgotChangePassPojo>() {
                @Override
                public void onResponse(Call<ForgotChangePassPojo> call, Response<ForgotChangePassPojo> response) {
                    Log.d(TAG, "onResponse: ===" + response.body());

                    if (response.isSuccessful()) {
                        ForgotChangePassPojo pojo = response.body();
                        if (pojo != null) {
                            String apiMsg = CommonUtil.getApiMsg(activity, pojo.getMessageCode());
                            if (CommonUtil.isApiStatus(activity, pojo.getStatus(), apiMsg, true)) {
                                Log.d(TAG, "onResponse: fName::" + pojo.getName());

                                // The profile is saved before the dialog closes and HomeActivity
                                // is opened, so the stored session is in place before the switch.
                                storeDataInPref(pojo);

                                dialogForgotChangePwdSnackBar(false, reqChangePwdView, "");
                                dialogChangePass.dismiss();
                                CommonUtil.openActivityWithClearPreviousActivity(activity, new HomeActivity());
                            } else {
                                dialogForgotChangePwdSnackBar(false, reqChangePwdView, apiMsg);
                            }
                        } else
                            dialogForgotChangePwdSnackBar(false, reqChangePwdView, activity.getString(R.string.api_fail_msg));
                    } else
                        dialogForgotChangePwdSnackBar(false, reqChangePwdView, activity.getString(R.string.api_fail_msg));
                }

                @Override
                public void onFailure(Call<ForgotChangePassPojo> call, Throwable throwable) {
                    Log.d(TAG, "onFailure: forgotChangePass::" + throwable.getMessage());
                    dialogForgotChangePwdSnackBar(false, reqChangePwdView, activity.getString(R.string.api_fail_msg));
                }
            });
        } else
            CommonUtil.showToast(activity, activity.getString(R.string.internet_conn_lost_title));
    }

    /**
     * Copies the response into MyApp.prefUtill field by field, and each setter commits on its own.
     * A non-zero driver id makes isDriverLogin true.
     */
    private void storeDataInPref(ForgotChangePassPojo pojo) {
        MyApp.prefUtill.setDriverId(pojo.getDriverId());
        MyApp.prefUtill.setAccessToken(pojo.getAccessToken());
        Log.d(TAG, "setDataInPref: dSerStatus===" + pojo.getDriverServiceId());
        MyApp.prefUtill.setDriverServiceId(pojo.getDriverServiceId());
        MyApp.prefUtill.setServiceStatus(pojo.getServiceStatus());

        MyApp.prefUtill.setName(pojo.getName());
        MyApp.prefUtill.setEmail(pojo.getEmail());
        MyApp.prefUtill.setLoginType(pojo.getLoginType());
        MyApp.prefUtill.setProfileImg(pojo.getProfileImage());
        MyApp.prefUtill.setGender(pojo.getGender());
        MyApp.prefUtill.setContactNum(pojo.getContactNumber());

        MyApp.prefUtill.setDriverCurrentStatus(pojo.getDriverCurrentStatus());
        MyApp.prefUtill.setDriverService(pojo.getDriverService());
        MyApp.prefUtill.setVehicleTypeIcon(pojo.getVehicleTypeIcon());
        MyApp.prefUtill.setVehicleTypeName(pojo.getVehicleTypeName());
        MyApp.prefUtill.setSelectedServiceCateId(pojo.getServiceCategoryId());
        Log.d(TAG, "storeDataInPref: " + pojo.getServiceCategoryId());
        MyApp.prefUtill.setDriverVerified(pojo.getDriverVerified());
    }

    /**
     * Checks run in order and stop at the first failure, marking only that field. An OTP of "123"
     * fails the length check with otp_msg. An OTP of "1234" with passwords "abc" and "abd" reaches
     * the match check, shows pass_not_match and returns false. The OTP must be exactly four
     * characters of any kind.
     */
    private boolean isDoneAllFields() {
        if (TextUtils.isEmpty(otp)) {
            tiedtEditChangePassOtp.setError(activity.getString(R.string.enter_otp));
            return false;
        }else if(otp.length() != 4){
            tiedtEditChangePassOtp.setError(activity.getString(R.string.otp_msg));
            return false;
        } else if (TextUtils.isEmpty(newPass)) {
            tiedtEditChangePassNew.setError(activity.getString(R.string.enter_new_pass));
            return false;
        } else if (TextUtils.isEmpty(confPass)) {
            tiedtEditChangePassConfirm.setError(activity.getString(R.string.enter_conf_pass));
            return false;
        } else if (!newPass.equals(confPass)) {
            dialogForgotChangePwdSnackBar(false, progressBarChangePass, activity.getString(R.string.pass_not_match));
            return false;
        }

        return true;
    }
}
