/*
 * Loads the driver's feedback once per creation and shows it in a list. onCreate wires the adapter
 * to a list owned here, then enqueues the request only when online. The Retrofit callback appends
 * the returned items to that same list and notifies the adapter. It then shows or hides the
 * no-data text depending on whether the list ended up empty.
 */
package com.quanovik.driver.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quanovik.driver.MyApp;
import com.quanovik.driver.R;
import com.quanovik.driver.adapter.AdapterFeedback;
import com.quanovik.driver.pojo.customerFeedback.CustomerFeedback;
import com.quanovik.driver.pojo.customerFeedback.FeedbackListItem;
import com.quanovik.driver.retrofit.RetrofitClient;
import com.quanovik.driver.util.CommonUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The customers' ratings and comments on the driver's rides.
 */
public class FeedbackActivity extends BaseActivity {

    private RecyclerView rvFeedback;
    private TextView tvNoData;
    /**
     * Final and shared with the adapter, so it is filled in place; replacing it would leave the
     * adapter showing the old list.
     */
    private final List<FeedbackListItem> listFeedback = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        ((TextView) findViewById(R.id.tv_toolbar_title)).setText(getString(R.string.nav_customer_feedback));
        findViewById(R.id.iv_toolbar_back).setOnClickListener(view -> onBackPressed());
        tvNoData = findViewById(R.id.tv_feedback_noData);
        rvFeedback = findViewById(R.id.rv_feedback);
        rvFeedback.setLayoutManager(new LinearLayoutManager(this));
        // The adapter keeps this list, which the response fills.
        rvFeedback.setAdapter(new AdapterFeedback(this, listFeedback));

        // Offline, no request is made and tvNoData keeps its layout visibility.
        if (CommonUtil.isInternetConnected(this)) {
            feedbackApiCall();
        } else {
            CommonUtil.snackbarToast(rvFeedback, getString(R.string.internet_conn_lost_title));
        }
    }

    private void feedbackApiCall() {
        // Driver id, token and service id come from the stored preferences; the callback runs
        // later, after onCreate has returned.
        RetrofitClient.getApiInterface().callCustomerFeedbackApi(MyApp.prefUtill.getDriverId(),
                MyApp.prefUtill.getAccessToken(), MyApp.prefUtill.getDriverServiceId())
                .enqueue(new Callback<CustomerFeedback>() {
                    @Override
                    public void onResponse(Call<CustomerFeedback> call, Response<CustomerFeedback> response) {
                        CustomerFeedback body = response.body();
                        if (response.isSuccessful() && body != null) {
                            String msg = CommonUtil.getApiMsg(FeedbackActivity.this, body.getMessageCode());
                            // Items are added only for a status isApiStatus accepts and a non-null
                            // list; otherwise the list stays as it was.
                            if (CommonUtil.isApiStatus(FeedbackActivity.this, body.getStatus(), msg, true)
                                    && body.getFeedbackList() != null) {
                                listFeedback.addAll(body.getFeedbackList());
                                rvFeedback.getAdapter().notifyDataSetChanged();
                            }
                        } else {
                            CommonUtil.snackbarToast(rvFeedback, getString(R.string.api_fail_msg));
                        }
                        // Runs after every response, so an error status or an empty result shows
                        // the no-data text.
                        tvNoData.setVisibility(listFeedback.isEmpty() ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void onFailure(Call<CustomerFeedback> call, Throwable t) {
                        // On failure the list is left unchanged.
                        CommonUtil.snackbarToast(rvFeedback, getString(R.string.api_fail_msg));
                        tvNoData.setVisibility(listFeedback.isEmpty() ? View.VISIBLE : View.GONE);
                    }
                });
    }
}
