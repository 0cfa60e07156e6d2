/*
 * Shows the driver's ride history. onCreate binds views, sets the toolbar title and requests
 * history for the stored driver and service ids. While the request runs, a shimmer placeholder
 * replaces the list. The callback then fills the totals and the RecyclerView through setData and
 * setList, and calls loadingVisibility with either an empty message or the text for the no-data
 * panel. The activity is also handed to AdapterOrderHistory as its RvClickListener.
 */
package com.quanovik.driver.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.quanovik.driver.MyApp;
import com.quanovik.driver.R;
import com.quanovik.driver.adapter.AdapterOrderHistory;
import com.quanovik.driver.interfaces.RvClickListener;
import com.quanovik.driver.pojo.rideHistory.RideHistoryItem;
import com.quanovik.driver.pojo.rideHistory.RideHistoryPojo;
import com.quanovik.driver.retrofit.RetrofitClient;
import com.quanovik.driver.util.CommonUtil;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements RvClickListener so that it can be passed to AdapterOrderHistory as the list's click
 * listener.
 */
public class OrderHistoryActivity extends BaseActivity implements RvClickListener {

    private static final String TAG = "===orderHistory";

    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.tv_notDataMessage)
    TextView tvNotDataMessage;
    @BindView(R.id.tv_total_revenuesValue)
    TextView tvTotalRevenuesValue;
    @BindView(R.id.tv_completeValue)
    TextView tvCompleteValue;
    @BindView(R.id.tv_totalRideValue)
    TextView tvTotalRideValue;
    @BindView(R.id.tv_cancelValue)
    TextView tvCancelValue;
    @BindView(R.id.rv_orderHistory)
    RecyclerView rvOrderHistory;
    @BindView(R.id.shimmer_view)
    ShimmerFrameLayout shimmerView;
    @BindView(R.id.ll_noData)
    LinearLayout llNoData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_history);
        ButterKnife.bind(this);

        // initUI writes to bound views, so it must follow ButterKnife.bind.
        initUI();
    }

    /**
     * init All Ui and call order history api...
     */
    private void initUI() {
        initialization();
        callOrderHistoryApi();
    }

    /**
     * call order history api and get response and set data in ui....
     */
    private void callOrderHistoryApi() {
        // With no connection a toast is shown and loadingVisibility is never called, so the
        // shimmer and the list keep their layout defaults.
        if (CommonUtil.isInternetConnected(this)) {

            Log.d(TAG, "callOrderHistoryApi: dId::" + MyApp.prefUtill.getDriverId()
                    + " dSerId::" + MyApp.prefUtill.getDriverServiceId());
            // With true and an empty message, this starts the shimmer and hides the list until the
            // callback arrives.
            loadingVisibility(true, "");
            RetrofitClient.getApiInterface().callRideHistoryApi(MyApp.prefUtill.getDriverId(),
                    MyApp.prefUtill.getAccessToken(),
                    MyApp.prefUtill.getDriverServiceId())
                    .enqueue(new Callback<RideHistoryPojo>() {
                        @Override
                        public void onResponse(Call<RideHistoryPojo> call, Response<RideHistoryPojo> response) {
                            if (response.isSuccessful()) {
                                RideHistoryPojo rideHistoryPojo = response.body();
                                if (rideHistoryPojo != null) {
                                    // The user-facing text comes from the body's message code
                                    // through CommonUtil.getApiMsg. The same text is used for the
                                    // status check and, on rejection, as the no-data text.
                                    String apiMsg = CommonUtil.getApiMsg(OrderHistoryActivity.this, rideHistoryPojo.getMessageCode());
                                    if (CommonUtil.isApiStatus(OrderHistoryActivity.this, rideHistoryPojo.getStatus(), apiMsg, true)) {
                                        // Both this log and the size check below call size() on
                                        // getRideHistory, so an accepted response must carry a
                                        // list, which may be empty.
                                        Log.d(TAG, "onResponse: name::" + rideHistoryPojo.getRideHistory().size());

                                        // setData runs before the emptiness check, so the totals
                                        // are filled even when the list is empty.
                                        setData(rideHistoryPojo);

                                        // With zero items, the record_not_found text hides the
                                        // list and shows the no-data panel. With three items, the
                                        // message is empty and the list stays visible.
                                        if (rideHistoryPojo.getRideHistory().size() > 0) {
                                            loadingVisibility(false, "");
                                        } else {
                                            loadingVisibility(false, getString(R.string.record_not_found));
                                        }
                                    } else {
                                        loadingVisibility(false, apiMsg);
                                    }
                                } else {
                                    // A null body is treated as no records rather than as a
                                    // request failure.
                                    loadingVisibility(false, getString(R.string.record_not_found));
                                }
                            } else {
                                // A non-2xx HTTP code shows the generic api_fail_msg in the
                                // no-data panel.
                                loadingVisibility(false, getString(R.string.api_fail_msg));
                            }
                        }

                        @Override
                        public void onFailure(Call<RideHistoryPojo> call, Throwable t) {
                            Log.d(TAG, "onFailure: " + t.getMessage());
                            loadingVisibility(false, getString(R.string.api_fail_msg));
                        }
                    });
        } else {
            CommonUtil.showToast(this, getString(R.string.internet_conn_lost_title));
        }
    }

    /**
     * set data in all ui component....
     */
    private void setData(RideHistoryPojo rideHistoryPojo) {
        Log.d(TAG, "setData: " + rideHistoryPojo.toString());
        // Only revenue is formatted with a currency; the three ride counts are shown as plain
        // integers through String.valueOf.
        String amountWithCurrency = CommonUtil.getAmountWithCurrency(rideHistoryPojo.getTotalRevenues());
        tvTotalRevenuesValue.setText(amountWithCurrency);
        tvCompleteValue.setText(String.valueOf(rideHistoryPojo.getCompletedRide()));
        tvTotalRideValue.setText(String.valueOf(rideHistoryPojo.getTotalRide()));
        tvCancelValue.setText(String.valueOf(rideHistoryPojo.getCancelledRide()));

        List<RideHistoryItem> rideHistoryList = rideHistoryPojo.getRideHistory();
        setList(rideHistoryList);

    }

    /**
     * set data in recyclerView...
     */
    private void setList(List<RideHistoryItem> list) {
        // Each call sets a new layout manager and adapter, which replace any previous list.
        rvOrderHistory.setLayoutManager(new LinearLayoutManager(this));
        rvOrderHistory.setAdapter(new AdapterOrderHistory(this, list, this));
    }

    /**
     * it represent status no data visible and show current Status and hide...
     */
    private void loadingVisibility(boolean isShow, String message) {
        if (isShow) {
            shimmerView.setVisibility(View.VISIBLE);
            // startShimmer runs the placeholder animation, and stopShimmer below halts it once
            // data or an error arrives.
            shimmerView.startShimmer();
            rvOrderHistory.setVisibility(View.GONE);
        } else {
            shimmerView.setVisibility(View.GONE);
            shimmerView.stopShimmer();
            rvOrderHistory.setVisibility(View.VISIBLE);

            // Any non-empty message overrides the list visibility set just above, so the list
            // stays visible only when the message is empty.
            if (!CommonUtil.isStringEmpty(message)) {
                Log.d(TAG, "loadingVisibility: ======================");
                rvOrderHistory.setVisibility(View.GONE);
                llNoData.setVisibility(View.VISIBLE);
                tvNotDataMessage.setText(message);
            }
        }
    }

    private void initialization() {
        tvToolbarTitle.setText(getString(R.string.order_history));
    }

    /**
     * Bound only to the back icon, whose clicks pass the id check and leave the screen.
     */
    @OnClick(R.id.iv_toolbar_back)
    public void onClick(View view) {
        if (view.getId() == R.id.iv_toolbar_back) {
            onBackPressed();
        }
    }

    @Override
    public void onClickListener(int position) {

    }
}
