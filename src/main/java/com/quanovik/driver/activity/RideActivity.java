package com.quanovik.driver.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.widget.TextView;

import com.quanovik.driver.R;
import com.quanovik.driver.pojo.acceptReq.RideDetails;
import com.quanovik.driver.util.CommonUtil;

/**
 * The driver's current ride, handed either as its id ("keyRideId") or as the accepted request's
 * ride details ("keyAcceptedRideDetails"). A cancelled order closes it and returns home.
 */
public class RideActivity extends BaseActivity {

    /**
     * MyFirebaseMessagingService sends "orderReceiver" with the app-wide sendBroadcast when the
     * customer cancels (push type 2), so it is received on this Context.
     */
    private final BroadcastReceiver orderReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String message = intent.getStringExtra("keyOrderCancelMsg");
            if (!CommonUtil.isStringEmpty(message)) {
                CommonUtil.showToast(RideActivity.this, message);
            }
            CommonUtil.openActivityWithClearPreviousActivity(RideActivity.this, new HomeActivity());
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ride);
        ((TextView) findViewById(R.id.tv_toolbar_title)).setText(getString(R.string.ride_title));
        findViewById(R.id.iv_toolbar_back).setOnClickListener(view -> onBackPressed());

        int rideId = getIntent().getIntExtra("keyRideId", 0);
        RideDetails rideDetails = (RideDetails) getIntent().getSerializableExtra("keyAcceptedRideDetails");
        if (rideDetails != null) {
            rideId = rideDetails.getRideId();
            ((TextView) findViewById(R.id.tv_ride_pickup)).setText(rideDetails.getPickupAddress());
            ((TextView) findViewById(R.id.tv_ride_destination)).setText(rideDetails.getDestinationAddress());
        }
        ((TextView) findViewById(R.id.tv_ride_id)).setText(String.valueOf(rideId));

        registerReceiver(orderReceiver, new IntentFilter("orderReceiver"));
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(orderReceiver);
        super.onDestroy();
    }
}
