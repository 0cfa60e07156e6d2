package com.quanovik.driver.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.quanovik.driver.R;

/**
 * A past ride from the order history: the ride id and status it was handed.
 */
public class RideDetailsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ride_details);
        ((TextView) findViewById(R.id.tv_toolbar_title)).setText(getString(R.string.ride_details));
        findViewById(R.id.iv_toolbar_back).setOnClickListener(view -> onBackPressed());
        ((TextView) findViewById(R.id.tv_rideDetails_id)).setText(String.valueOf(getIntent().getIntExtra("keyRideId", 0)));
        ((TextView) findViewById(R.id.tv_rideDetails_status)).setText(getStatusText(getIntent().getIntExtra("keyRideStatus", 0)));
    }

    /**
     * The order history's reading of the status codes: 1 and 2 approved, 4 and 10 cancelled,
     * 9 completed, the rest ongoing.
     */
    private String getStatusText(int rideStatus) {
        if (rideStatus == 4 || rideStatus == 10) {
            return getString(R.string.cancelled);
        } else if (rideStatus == 9) {
            return getString(R.string.completed);
        } else if (rideStatus == 1 || rideStatus == 2) {
            return getString(R.string.approved);
        }
        return getString(R.string.ongoing);
    }
}
