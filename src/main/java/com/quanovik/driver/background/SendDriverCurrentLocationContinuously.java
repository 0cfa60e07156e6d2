/*
 * Loops on a main-thread Handler. Each pass checks that it may still run, reads a location from
 * GPSTrackerUtill, enqueues updateDriverLocation with the stored driver_id, token and
 * driver_service_id, then posts itself again 10 s later. The static activeSender names the single
 * instance whose loop may continue.
 */
package com.quanovik.driver.background;

import android.content.Context;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.quanovik.driver.MyApp;
import com.quanovik.driver.pojo.BaseModel;
import com.quanovik.driver.retrofit.RetrofitClient;
import com.quanovik.driver.util.CommonUtil;
import com.quanovik.driver.util.GPSTrackerUtill;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sends the driver's last known location to the server at a fixed interval while a driver is
 * logged in. The loop stops once the driver is logged out, or when a newer instance is started
 * (home is created again), so only one loop runs.
 */
public class SendDriverCurrentLocationContinuously {

    private static final String TAG = "===sendLocation";
    private static final long SEND_INTERVAL_MS = 10000;
    private static SendDriverCurrentLocationContinuously activeSender;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final GPSTrackerUtill gpsTrackerUtill;

    public SendDriverCurrentLocationContinuously(Context context) {
        gpsTrackerUtill = new GPSTrackerUtill(context);
    }

    public void startSendingLocationOnServer() {
        // Claiming activeSender here is what stops any earlier instance, because its next pass
        // sees it is no longer active and returns.
        activeSender = this;
        handler.post(sendLocation);
    }

    private final Runnable sendLocation = new Runnable() {
        @Override
        public void run() {
            // Returning without postDelayed is the only way the loop ends; nothing more is queued
            // for this instance.
            if (activeSender != SendDriverCurrentLocationContinuously.this || !CommonUtil.isLoggedIn()) {
                return;
            }
            Location location = gpsTrackerUtill.getLocation();
            // A missing fix skips this send but not the rescheduling, so the next try comes 10 s
            // later.
            if (location != null) {
                sendLocation(location);
            }
            // The next pass is queued right after the call is enqueued, not after its reply, so
            // slow replies can overlap the next sends.
            handler.postDelayed(this, SEND_INTERVAL_MS);
        }
    };

    private void sendLocation(Location location) {
        RetrofitClient.getApiInterface().callUpdateDriverLocationApi(MyApp.prefUtill.getDriverId(),
                MyApp.prefUtill.getAccessToken(), MyApp.prefUtill.getDriverServiceId(),
                location.getLatitude(), location.getLongitude())
                .enqueue(new Callback<BaseModel>() {
                    @Override
                    public void onResponse(Call<BaseModel> call, Response<BaseModel> response) {
                        Log.d(TAG, "onResponse: " + response.code());
                    }

                    @Override
                    public void onFailure(Call<BaseModel> call, Throwable t) {
                        Log.d(TAG, "onFailure: " + t.getMessage());
                    }
                });
    }
}
