/*
 * Sends the logout request with the stored driver id and access token, and keeps the caller's
 * overlay up until the callback, which RetrofitClient posts to the main thread, hides it. A
 * success status clears the session through CommonUtil.logout. Any other status shows the server
 * message, and an HTTP or network failure shows the generic failure text.
 */
package com.quanovik.driver.util;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.quanovik.driver.MyApp;
import com.quanovik.driver.R;
import com.quanovik.driver.pojo.BaseModel;
import com.quanovik.driver.retrofit.RetrofitClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Ends the driver's session on the server, then logs out locally. The caller's full-screen
 * overlay shows while the call runs.
 */
public class CallLogOutApiUtil {

    private static final String TAG = "===logoutApi";
    private Activity activity;
    private RelativeLayout rlProgressbarFull;

    public CallLogOutApiUtil(Activity activity, RelativeLayout rlProgressbarFull) {
        this.activity = activity;
        this.rlProgressbarFull = rlProgressbarFull;
    }

    public void callLogOutApi() {
        rlProgressbarFull.setVisibility(View.VISIBLE);
        Call<BaseModel> call = RetrofitClient.getApiInterface().callLogOutApi(MyApp.prefUtill.getDriverId(), MyApp.prefUtill.getAccessToken());
        call.enqueue(new Callback<BaseModel>() {
            @Override
            public void onResponse(Call<BaseModel> call, Response<BaseModel> response) {
                rlProgressbarFull.setVisibility(View.GONE);
                BaseModel model = response.body();
                // A non-2xx response or an empty body is handled like a network failure.
                if (response.isSuccessful() && model != null) {
                    String msg = CommonUtil.getApiMsg(activity, model.getMessageCode());
                    // An expired session is logged out by isApiStatus itself.
                    if (CommonUtil.isApiStatus(activity, model.getStatus(), msg, true)) {
                        CommonUtil.logout(activity);
                    } else if (!CommonUtil.isStringEmpty(msg)) {
                        // Any other status shows the server text; an unknown message code gives ""
                        // and nothing is shown.
                        CommonUtil.showToast(activity, msg);
                    }
                } else {
                    CommonUtil.showToast(activity, activity.getString(R.string.api_fail_msg));
                }
            }

            @Override
            public void onFailure(Call<BaseModel> call, Throwable t) {
                Log.d(TAG, "onFailure: " + t.getMessage());
                // The overlay is hidden on this path too, so a failed call never leaves the screen
                // blocked.
                rlProgressbarFull.setVisibility(View.GONE);
                CommonUtil.showToast(activity, activity.getString(R.string.api_fail_msg));
            }
        });
    }
}
