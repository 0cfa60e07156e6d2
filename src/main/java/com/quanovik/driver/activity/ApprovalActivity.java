/*
 * Screen that shows an account's approval status. It reads a status message and a verification
 * flag from the launching Intent and shows the message. When the flag is false, it reveals a
 * resend button and replaces the text with a fixed string. Logout delegates to CommonUtil.logout.
 * Resend posts the stored driver id and access token to the verification-link endpoint
 * asynchronously, and a full-screen overlay stays up until the callback hides it and shows the
 * result as a snackbar. The view fields are only usable after setContentView and ButterKnife.bind.
 */
package com.quanovik.driver.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quanovik.driver.MyApp;
import com.quanovik.driver.R;
import com.quanovik.driver.pojo.BaseModel;
import com.quanovik.driver.retrofit.RetrofitClient;
import com.quanovik.driver.util.CommonUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ApprovalActivity extends BaseActivity {

    private static final String TAG = "ApprovalActivity";
    @BindView(R.id.tv_approvalMessage)
    TextView tvApprovalMessage;
    @BindView(R.id.btn_approvalResendMail)
    Button btnApprovalResendMail;
    @BindView(R.id.rl_progressbar_full)
    RelativeLayout rlProgressbarFull;
    @BindView(R.id.iv_approval_icon)
    ImageView ivApprovalIcon;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_approval);
        // bind must follow setContentView because it looks views up in the inflated layout, and
        // getIntentData writes to those bound fields.
        ButterKnife.bind(this);
        getIntentData();
        initialization();
    }

    private void getIntentData() {
        String message = getIntent().getStringExtra("statusMessage");
        // A missing extra defaults to true, so this code only reveals the resend button when the
        // caller explicitly passes false.
        boolean isVerify = getIntent().getBooleanExtra("storeVerified", true);
        if (message != null) {
            tvApprovalMessage.setText(message);
        }
        // This runs after the message check, so for an unverified account verified_msg replaces
        // any message passed in.
        if (!isVerify) {
            btnApprovalResendMail.setVisibility(View.VISIBLE);
            tvApprovalMessage.setText(getString(R.string.verified_msg));
        }
        Log.d(TAG, "initialization:message=> " + message);
    }

    private void initialization() {

    }

    /**
     * Both buttons route to this one handler, and the clicked view's id selects the action.
     */
    @OnClick({R.id.btn_approvalLogout, R.id.btn_approvalResendMail})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_approvalLogout:
                CommonUtil.logout(this);
                break;
            case R.id.btn_approvalResendMail:
                resendMailApiCall();
                break;
        }
    }

    private void resendMailApiCall() {
        showProgressbar(true, null);
        // The stored driver id is sent as the store id argument of the resend call.
        int storeID = MyApp.prefUtill.getDriverId();
        String accessToken = MyApp.prefUtill.getAccessToken();
        Log.d(TAG, "resendMailApiCall:  storeID " + storeID);
        Call<BaseModel> call = RetrofitClient.getApiInterface().reSendVerificationLink(storeID, accessToken);
        // Retrofit runs the request off the main thread and delivers these callbacks on the main
        // thread, so they can touch views directly.
        call.enqueue(new Callback<BaseModel>() {
            @Override
            public void onResponse(Call<BaseModel> call, Response<BaseModel> response) {
                Log.d(TAG, "onResponse: " + response);
                // Every path ends in showProgressbar(false, ...), so the overlay never stays up.
                // An HTTP error, a null body or a network failure shows api_fail_msg, while a
                // parsed body shows the text mapped from its messageCode.
                if (response.isSuccessful()) {
                    BaseModel model = response.body();
                    if (model != null) {
                        Log.d(TAG, "onResponse: " + model.toString());
                        int status = model.getStatus();
                        int messageCode = model.getMessageCode();
                        String apiMsg = CommonUtil.getApiMsg(ApprovalActivity.this, messageCode);
                        if (CommonUtil.isApiStatus(ApprovalActivity.this, status, apiMsg, true)) {
                            showProgressbar(false, apiMsg);
                        } else {
                            showProgressbar(false, apiMsg);
                        }
                    } else {
                        showProgressbar(false, getString(R.string.api_fail_msg));
                    }
                } else {
                    showProgressbar(false, getString(R.string.api_fail_msg));
                }
            }

            @Override
            public void onFailure(Call<BaseModel> call, Throwable t) {
                showProgressbar(false, getString(R.string.api_fail_msg));
            }
        });
    }

    /**
     * With show true, only the overlay appears and the message is ignored, as in
     * showProgressbar(true, null). With show false, the overlay is hidden and a snackbar anchored
     * on tvApprovalMessage appears unless the message is null or empty.
     */
    private void showProgressbar(boolean show, String toastMessage) {
        if (show) {
            rlProgressbarFull.setVisibility(View.VISIBLE);
        } else {
            rlProgressbarFull.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(toastMessage)) {
                CommonUtil.snackbarToast(tvApprovalMessage, toastMessage);
            }
        }
    }
}
