/*
 * Shows one delivery order's invoice. onCreate binds the layout views, then reads the ride id,
 * ride status and service category id from the launching Intent, sets the toolbar title and
 * requests the invoice from the server. The request runs only when CommonUtil reports a
 * connection. A full-screen progress overlay stays up until the Retrofit callback hides it, and
 * every failure path passes a message to showProgress for a snackbar. setOrderDetail fills the
 * address, order number, date and amount views from the response body, and the rideStatus from the
 * Intent decides whether the payment-settlement row is filled or removed.
 */
package com.quanovik.driver.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quanovik.driver.MyApp;
import com.quanovik.driver.R;
import com.quanovik.driver.pojo.deliveryRideInvoice.DeliveryRideInvoicePojo;
import com.quanovik.driver.retrofit.RetrofitClient;
import com.quanovik.driver.util.CommonUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Extends BaseActivity; the BindView fields are assigned by ButterKnife.bind in onCreate and must
 * not be used before that call.
 */
public class OrderDetailActivity extends BaseActivity {

    private static final String TAG = "OrderDetailActivity";

    @BindView(R.id.rl_progressbar_full)
    RelativeLayout rlProgressbarFull;
    @BindView(R.id.tv_orderDetailPickup_location)
    TextView tvOrderDetailPickupLocation;
    @BindView(R.id.tv_orderDetail_paymentStatus)
    TextView tvOrderDetailPaymentStatus;
    @BindView(R.id.tv_orderDetail_paymentStatusTxt)
    TextView tvOrderDetailPaymentStatusTxt;
    @BindView(R.id.cl_paymentStatus)
    ConstraintLayout clPaymentStatus;
    @BindView(R.id.tv_orderDetailDestLocation)
    TextView tvOrderDetailDestLocation;
    @BindView(R.id.tv_orderDetail_id)
    TextView tvOrderDetailId;
    @BindView(R.id.tv_orderDetail_date)
    TextView tvOrderDetailDate;
    @BindView(R.id.tv_orderDetail_amount)
    TextView tvOrderDetailAmount;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;

    /**
     * These three values are set once from Intent extras in getIntentData, and each becomes 0 when
     * its extra is missing.
     */
    private int serviceCatId;
    private int rideId;
    /**
     * rideStatus is compared with 9 in setOrderDetail to choose between filling and removing the
     * payment row.
     */
    private int rideStatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        ButterKnife.bind(this);
        // This call must follow ButterKnife.bind, because the steps it runs write to the bound
        // TextViews.
        initialization();
    }

    /**
     * view component intelization....
     */
    private void initialization() {
        // The extras are read first because getOrderDetailApiCall sends rideId in the request.
        getIntentData();
        tvToolbarTitle.setText(getString(R.string.order_details));
        getOrderDetailApiCall();
    }

    /**
     * getting intent data from previous activity...
     */
    private void getIntentData() {
        Intent intent = getIntent();
        // If the extra is missing, the value is 0, so the request is then sent with ride id 0.
        rideId = intent.getIntExtra("keyRideId", 0);
        rideStatus = intent.getIntExtra("keyRideStatus", 0);
        serviceCatId = intent.getIntExtra("keyServiceCateId", 0);
    }

    /**
     * call order detail api and get order and payment information....
     */
    private void getOrderDetailApiCall() {
        // With no connection only a snackbar appears; the overlay was never shown, so nothing
        // needs hiding.
        if (CommonUtil.isInternetConnected(this)) {
            showProgress(true, null);
            Log.d(TAG, "callDeliveryRideInvoiceApi: dId::" + MyApp.prefUtill.getDriverId()
                    + " dServiceId::" + MyApp.prefUtill.getDriverServiceId()
                    + " rideId::" + rideId);

            // The call is enqueued asynchronously, and Retrofit on Android delivers onResponse and
            // onFailure on the main thread, so the callbacks can update views directly.
            RetrofitClient.getApiInterface()
                    .callDeliveryRideInvoiceApi(MyApp.prefUtill.getDriverId(),
                            MyApp.prefUtill.getAccessToken(),
                            MyApp.prefUtill.getDriverServiceId(),
                            rideId)
                    .enqueue(new Callback<DeliveryRideInvoicePojo>() {
                        @Override
                        public void onResponse(Call<DeliveryRideInvoicePojo> call, Response<DeliveryRideInvoicePojo> response) {
                            // isSuccessful is true only for HTTP 2xx codes. Any other code, and
                            // also a null body, hides the overlay with the generic api_fail_msg
                            // text.
                            if (response.isSuccessful()) {
                                DeliveryRideInvoicePojo deliveryRideInvoicePojo = response.body();
                                if (deliveryRideInvoicePojo != null) {
                                    // setOrderDetail shows the body's own message field.
                                    showProgress(false, null);
                                    setOrderDetail(deliveryRideInvoicePojo);

                                } else {
                                    showProgress(false, getString(R.string.api_fail_msg));
                                }
                            } else {
                                showProgress(false, getString(R.string.api_fail_msg));
                            }
                        }

                        @Override
                        public void onFailure(Call<DeliveryRideInvoicePojo> call, Throwable t) {
                            // Network errors and errors while processing the response both end
                            // here with the same generic message.
                            showProgress(false, getString(R.string.api_fail_msg));
                        }
                    });
        } else {
            CommonUtil.snackbarToast(tvToolbarTitle, getString(R.string.internet_conn_lost_title));
        }
    }

    /**
     * set order detail and set status....
     */
    private void setOrderDetail(DeliveryRideInvoicePojo deliveryRideInvoicePojo) {
        // The body's status and message go to CommonUtil.isApiStatus. The views are filled only
        // when it returns true; otherwise that same message is shown as a snackbar.
        int status = deliveryRideInvoicePojo.getStatus();
        String message = deliveryRideInvoicePojo.getMessage();
        if (CommonUtil.isApiStatus(this, status, message, true)) {
            String pickUpAddress = deliveryRideInvoicePojo.getPickupAddress();
            String destinationAddress = deliveryRideInvoicePojo.getDestinationAddress();
            String rideDate = deliveryRideInvoicePojo.getRideDate();
            String rideNo = deliveryRideInvoicePojo.getRideNo();
            // A value of 0 maps to the unsettled text, and every other value, for example 1, maps
            // to settled.
            int paymentStatus = deliveryRideInvoicePojo.getDriverPaySettleStatus();
            Log.d(TAG, "setOrderDetail: paymentStatus" + paymentStatus);
            Log.d(TAG, "setOrderDetail: rideStatus" + rideStatus);
            // payment status is only shown for delivered rides
            if (rideStatus == 9) {
                if (paymentStatus == 0) {
                    tvOrderDetailPaymentStatus.setText(getString(R.string.unsettled));
                } else {
                    tvOrderDetailPaymentStatus.setText(getString(R.string.settled));
                }

            } else {
                // GONE, unlike INVISIBLE, also frees the space the payment row took in the layout.
                clPaymentStatus.setVisibility(View.GONE);
            }
            // Only the delivery cost goes through CommonUtil.getAmountWithCurrency; the addresses,
            // date and ride number are shown as received.
            String deliveryCost = CommonUtil.getAmountWithCurrency(deliveryRideInvoicePojo.getDeliveryCost());
            tvOrderDetailPickupLocation.setText(pickUpAddress);
            tvOrderDetailDestLocation.setText(destinationAddress);
            // For a rideNo of "1024" the label reads the order_id string followed by " : #1024".
            tvOrderDetailId.setText(getString(R.string.order_id)+" : #"+rideNo);
            tvOrderDetailDate.setText(rideDate);
            tvOrderDetailAmount.setText(deliveryCost);

        } else {
            CommonUtil.snackbarToast(tvToolbarTitle, message);
        }
    }

    /**
     * show or hide progressBar...
     */
    private void showProgress(boolean isShow, String failMsg) {
        // When isShow is true, the method only shows the overlay and ignores failMsg. When it is
        // false, it hides the overlay and shows failMsg as a snackbar if failMsg is non-null, so
        // passing null hides the overlay quietly.
        if (isShow) {
            rlProgressbarFull.setVisibility(View.VISIBLE);
        } else {
            rlProgressbarFull.setVisibility(View.GONE);
            if (failMsg != null) {
                CommonUtil.snackbarToast(tvToolbarTitle, failMsg);
            }
        }
    }

    /**
     * Bound to the toolbar back icon; leaves this screen the same way the system back button does.
     */
    @OnClick(R.id.iv_toolbar_back)
    public void onViewClicked() {
        onBackPressed();
    }
}
