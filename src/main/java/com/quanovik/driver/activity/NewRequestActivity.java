/*
 * Presents an incoming request to the driver with a countdown, a ringtone and a map, and lets the
 * driver accept or reject it. onCreate binds the views, then initUI reads the request from the
 * launching intent before setting up the toolbar, map and text, because those steps read the
 * fields the intent supplies. When the map is ready it shows pickup and destination markers joined
 * by a dashed line. Accepting calls the accept endpoint and opens the next screen; rejecting, or
 * the timer running out, closes this one. onDestroy stops the timer and frees the ringtone player,
 * which is static and shared.
 */
package com.quanovik.driver.activity;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Dash;
import com.google.android.gms.maps.model.Gap;
import com.google.android.gms.maps.model.JointType;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PatternItem;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.maps.model.RoundCap;
import com.quanovik.driver.MyApp;
import com.quanovik.driver.R;
import com.quanovik.driver.customView.ProgressWheel;
import com.quanovik.driver.pojo.acceptReq.AcceptReqPojo;
import com.quanovik.driver.retrofit.RetrofitClient;
import com.quanovik.driver.util.CommonUtil;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewRequestActivity extends BaseActivity implements OnMapReadyCallback {

    private static final String TAG = "===newRequestActivity";
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.iv_toolbar_option)
    ImageView ivToolbarOption;
    @BindView(R.id.rl_progressbar_full)
    RelativeLayout rlProgressbarFull;
    @BindView(R.id.rl_map_NR)
    RelativeLayout rlMap;

    /**
     * Looked up from the layout rather than bound, and used only to request the map
     * asynchronously.
     */
    private SupportMapFragment mapFragment;

    @BindView(R.id.tv_pickup_location_NR)
    TextView tvPickupLocation;
    @BindView(R.id.tv_dest_location_NR)
    TextView tvDestLocation;

    @BindView(R.id.progress_wheel)
    ProgressWheel wheel;
    /**
     * Created in simulateProgress; until then it is null, which stopTimer allows for.
     */
    private CountDownTimer countDownTimer;

    private String serviceCategoryIcon, serviceCategoryName, storeName;
    /**
     * After acceptance, notificationType 0 leads to the ride screen and 1 to order history; 1 also
     * marks the request as scheduled in setData.
     */
    private int serviceCategoryId, notificationType, requestId;
    private String pickupAddress, destinationAddress, destinationLatLong, sPickupLatLong;
    private String requestTimeout;
    private String paymentType;
    /**
     * Parsed from the string extras in getIntentData; the markers, line and camera bounds all read
     * both.
     */
    private LatLng pickupLatLong, destLatLong;
    private BitmapDescriptor bitmapUserMarker;
    private BitmapDescriptor bitmapDestMarker;

    /**
     * Set in onMapReady; mSetUpMap and showPolyline use it only after that callback.
     */
    private GoogleMap mMap;

    @BindView(R.id.tv_schedule_date_time)
    TextView tvScheduleDateTime;
    private String scheduleDateTime, scheduleDisplayDateTime;
    @BindView(R.id.tv_newReqBookType)
    TextView tvNewReqBookType;
    @BindView(R.id.tv_newReqPaymentType)
    TextView tvNewReqPaymentType;


    @BindView(R.id.iv_service_cate_icon_NR)
    ImageView ivServiceCateIcon;

    @BindView(R.id.tv_service_cate_name_NR)
    TextView tvServiceCateName;
    @BindView(R.id.ll_service_cate_details_NR)
    LinearLayout llServicCateDetails;
    @BindView(R.id.card_newCourierDetail)
    CardView cardNewCourierDetail;
    @BindView(R.id.tv_newCourierReqDimension)
    TextView tvNewCourierReqDimension;
    @BindView(R.id.tv_newCourierReqWeight)
    TextView tvNewCourierReqWeight;
    private String goodsHeightWidth;
    private String goodsWeight;
    /**
     * True when the launching intent says the screen came from a notification; rejecting then
     * opens HomeActivity, and acceptance passes the flag on to RideActivity.
     */
    private boolean isOpenFromNotification;

    /**
     * Static, so it outlives this activity and is shared by every instance: mediaPayerIni builds
     * one only when none exists, and stopRing releases it and sets it back to null.
     */
    public static MediaPlayer mMediaPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_request);
        ButterKnife.bind(this);
        // Must follow the bind call, since initUI writes to the bound views.
        initUI();
    }

    private void initUI() {
        // Runs first because initialization and setData read the fields it fills, such as the
        // category name, the coordinates and the timeout.
        getIntentData();
        initialization();
        setData();
        mediaPayerIni();
    }

    private void setData() {
        setPickupAddress(storeName, pickupAddress);
        tvDestLocation.setText(destinationAddress);
        // Type 1 shows the scheduled label and time; other types leave the schedule row as the
        // layout defines it.
        if (notificationType == 1) {
            tvNewReqBookType.setText(getString(R.string.schedule));
            tvScheduleDateTime.setVisibility(View.VISIBLE);
            tvScheduleDateTime.setText(scheduleDisplayDateTime);

        }
        // Both extras arrive as strings and are parsed here; requestTimeout is a count of seconds,
        // which simulateProgress converts to milliseconds.
        String paymentTypeString = CommonUtil.getPaymentTypeString(this, Integer.parseInt(paymentType));
        tvNewReqPaymentType.setText(CommonUtil.firstLetterCapital(paymentTypeString));
        simulateProgress(Integer.parseInt(requestTimeout));

        Log.d(TAG, "setData: sCateId::" + serviceCategoryId);
        // Categories 1 and 2 hide the category row entirely; any other category shows its name and
        // loads its icon from the given address with Picasso.
        if (serviceCategoryId == 1 || serviceCategoryId == 2) {
            llServicCateDetails.setVisibility(View.GONE);
        } else {
            tvServiceCateName.setText(serviceCategoryName);
            Picasso.get().load(serviceCategoryIcon).into(ivServiceCateIcon);
        }
    }

    private void setPickupAddress(String storeName, String pickupAddress) {
        String storeNameLabel = getString(R.string.store_Name) + " : ";
        String storeNameValue = "" + storeName;
        String addressValue = "\n" + pickupAddress;

        // Label, value and address form one string, with the address on its own line after a
        // newline.
        String storeNameString = storeNameLabel + storeNameValue + addressValue;


        final Spannable spannableString = new SpannableString(
                storeNameString);

        // Only the label part is drawn in bold
        int startIndexOfLabel = storeNameString.indexOf(storeNameLabel);
        // The combined string starts with the label, so the start index is 0 and the end is the
        // label's length; for a 13-character label the span covers 0 to 13.
        int endIndexOfLabel = startIndexOfLabel + storeNameLabel.length();
        // EXCLUSIVE_EXCLUSIVE keeps the bold from spreading to text inserted at either edge of the
        // label.
        spannableString.setSpan(
                new StyleSpan(Typeface.BOLD),
                startIndexOfLabel,
                endIndexOfLabel,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        tvPickupLocation.setText(spannableString);

    }

    private void getIntentData() {
        Intent intentNewRequest = getIntent();
        if (intentNewRequest != null) {
            // Ids arrive as string extras and are parsed to int, so each of these extras has to be
            // present and numeric.
            serviceCategoryId = Integer.parseInt(intentNewRequest.getStringExtra("service_category_id"));
            notificationType = Integer.parseInt(intentNewRequest.getStringExtra("notification_type"));
            destinationLatLong = intentNewRequest.getStringExtra("destination_lat_long");
            pickupAddress = intentNewRequest.getStringExtra("pickup_address");
            storeName = intentNewRequest.getStringExtra("store_name");
            requestTimeout = intentNewRequest.getStringExtra("request_timeout");
            paymentType = intentNewRequest.getStringExtra("payment_type");
            serviceCategoryIcon = intentNewRequest.getStringExtra("service_category_icon");
            serviceCategoryName = intentNewRequest.getStringExtra("service_category_name");
            requestId = Integer.parseInt(intentNewRequest.getStringExtra("request_id"));
            sPickupLatLong = intentNewRequest.getStringExtra("pickup_lat_long");
            destinationAddress = intentNewRequest.getStringExtra("destination_address");
            scheduleDateTime = intentNewRequest.getStringExtra("schedule_date_time");
            scheduleDisplayDateTime = intentNewRequest.getStringExtra("schedule_display_date_time");
            // The only boolean extra; it defaults to false when absent.
            isOpenFromNotification = intentNewRequest.getBooleanExtra("keyIsOpenNewReqFromNotification", false);

            // CommonUtil turns the coordinate strings into LatLng objects for the map.
            pickupLatLong = CommonUtil.convertStringLatLongToLatlongObject(sPickupLatLong);
            destLatLong = CommonUtil.convertStringLatLongToLatlongObject(destinationLatLong);
            Log.d(TAG, "getIntentData: pLatLong::" + pickupLatLong.toString() + " dLatLong::" + destLatLong.toString());

            // Only category 4 reads goods weight and dimensions and shows the courier card; every
            // other category hides the card.
            if (serviceCategoryId == 4) {
                cardNewCourierDetail.setVisibility(View.VISIBLE);
                goodsWeight = intentNewRequest.getStringExtra("goods_weight");
                goodsHeightWidth = intentNewRequest.getStringExtra("goods_height_width");
                tvNewCourierReqDimension.setText(goodsHeightWidth);
                tvNewCourierReqWeight.setText(goodsWeight);
            } else {
                cardNewCourierDetail.setVisibility(View.GONE);
            }
        }
    }

    private void initialization() {
        tvToolbarTitle.setText(serviceCategoryName);
        // INVISIBLE rather than GONE keeps the icon's space, so the toolbar layout does not shift.
        ivToolbarOption.setVisibility(View.INVISIBLE);

        bitmapUserMarker = BitmapDescriptorFactory.fromResource(R.drawable.ic_user_location_marker);
        bitmapDestMarker = BitmapDescriptorFactory.fromResource(R.drawable.ic_destination_location_marker);
        mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map_newRequest);
        if (mapFragment != null) {
            // The map arrives later through onMapReady, which reads the coordinates set before
            // this call.
            mapFragment.getMapAsync(this);
        }

    }

    private void simulateProgress(int timerDuration) {

        // A timeout of 30 seconds gives 30000 ms here. The same value drives both the timer and
        // the wheel animation, so the two end together.
        long millisInFuture = TimeUnit.SECONDS.toMillis(timerDuration);
        long countDownInterval = 1000;
        countDownTimer = new CountDownTimer(millisInFuture, countDownInterval) {

            @Override
            public void onTick(long millisUntilFinished) {
                // Splits the remaining time into minutes and seconds; 75000 ms gives 1 minute and
                // 15 seconds, shown as 1:15.
                long secMillis = TimeUnit.SECONDS.convert(millisUntilFinished, TimeUnit.MILLISECONDS) % 60;
                long minMillis = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished);
                wheel.setText(minMillis + ":" + secMillis);
            }

            @Override
            public void onFinish() {

                // Running out of time counts as a rejection and takes the same path as the reject
                // button.
                rejectAction();


            }
        };
        // Animates the wheel from 0 to 360 degrees over the whole timeout; with the linear
        // interpolator, halfway through a 30-second timeout the wheel shows 180.
        ValueAnimator anim = ValueAnimator.ofFloat(0.0f, 1.0f);
        anim.addUpdateListener(valueAnimator -> {
            float val = (float) valueAnimator.getAnimatedValue();
            wheel.setProgress(val * 360);
        });
        anim.setInterpolator(new LinearInterpolator());
        anim.setDuration(millisInFuture);
        anim.start();

        countDownTimer.start();
    }

    @OnClick({R.id.ll_newReqAccept, R.id.ll_newReqReject})
    public void onClick(View view) {
        // Both buttons share this handler; the view id selects accept or reject.
        switch (view.getId()) {
            case R.id.ll_newReqAccept:
                callReqAcceptApi();
                break;
            case R.id.ll_newReqReject:
                rejectAction();
                break;
        }
    }

    private void callReqAcceptApi() {
        // Without a connection only a snackbar is shown, and the timer keeps running.
        if (CommonUtil.isInternetConnected(this)) {
            loadingVisibility(true, "");
            // Driver id, token and service id come from stored preferences; category and request
            // id come from the intent.
            Call<AcceptReqPojo> call = RetrofitClient.getApiInterface()
                    .callAcceptReqApi(MyApp.prefUtill.getDriverId(),
                            MyApp.prefUtill.getAccessToken(),
                            serviceCategoryId,
                            requestId,
                            MyApp.prefUtill.getDriverServiceId());
            Log.d(TAG, "callReqAcceptApi: dId::" + MyApp.prefUtill.getDriverId() + " sCateId::" + serviceCategoryId + " rId::" + requestId + " dServiceId::" + MyApp.prefUtill.getDriverServiceId());
            call.enqueue(new Callback<AcceptReqPojo>() {
                @Override
                public void onResponse(Call<AcceptReqPojo> call, Response<AcceptReqPojo> response) {
                    // Three failure paths lead to the generic failure toast: a non-success HTTP
                    // code, an empty body, and onFailure. In all three the screen stays open and
                    // the countdown continues.
                    if (response.isSuccessful()) {
                        AcceptReqPojo acceptReqPojo = response.body();
                        if (acceptReqPojo != null) {
                            String message = CommonUtil.getApiMsg(NewRequestActivity.this, acceptReqPojo.getMessageCode());
                            Log.d(TAG, "onResponse: ==" + acceptReqPojo.toString());
                            // A positive status stops the timer so it cannot reject the request
                            // after acceptance. It then stores the driver's new status and the
                            // category of the running ride.
                            if (CommonUtil.isApiStatus(NewRequestActivity.this, acceptReqPojo.getStatus(), message, true)) {
                                stopTimer();

                                MyApp.prefUtill.setDriverCurrentStatus(acceptReqPojo.getDriverCurrentStatus());
                                MyApp.prefUtill.setRunningRideServiceCateId(acceptReqPojo.getRideDetails().getServiceCategoryId());

                                Log.d(TAG, "onResponse: rideId::" + acceptReqPojo.getRideDetails().getRideId());
                                loadingVisibility(false, "");
                                CommonUtil.clearAllNotification(NewRequestActivity.this);
                                // Type 0 opens the ride screen with the accepted ride details and
                                // type 1 opens order history; any other type opens nothing before
                                // finish.
                                if (notificationType == 0) {
                                    startActivity(new Intent(NewRequestActivity.this, RideActivity.class)
                                            .putExtra("keyAcceptedRideDetails", acceptReqPojo.getRideDetails())
                                            .putExtra("keyIsOpenNewReqFromNotification", isOpenFromNotification));
                                } else if (notificationType == 1) {
                                    startActivity(new Intent(NewRequestActivity.this, OrderHistoryActivity.class));
                                }

                                finish();
                            } else {
                                // A negative status also ends the screen, after showing the
                                // server's message.
                                stopTimer();
                                loadingVisibility(false, message);
                                finish();
                            }
                        } else {
                            loadingVisibility(false, getString(R.string.api_fail_msg));
                        }
                    } else {
                        loadingVisibility(false, getString(R.string.api_fail_msg));
                    }
                }

                @Override
                public void onFailure(Call<AcceptReqPojo> call, Throwable t) {
                    Log.d(TAG, "onFailure: " + t.getMessage());
                    loadingVisibility(false, getString(R.string.api_fail_msg));
                }
            });
        } else {
            CommonUtil.snackbarToast(rlProgressbarFull, getString(R.string.internet_conn_lost_title));
        }

    }

    private void rejectAction() {
        // When the screen came from a notification, HomeActivity is started before this screen
        // finishes.
        if (isOpenFromNotification) {
            startActivity(new Intent(this, HomeActivity.class));
        }
        // Cancelling before finish keeps onFinish from calling this method a second time.
        stopTimer();
        finish();
    }

    /**
     * The screen therefore closes only through accept, reject or the timeout.
     */
    @Override
    public void onBackPressed() {
        // Back navigation is disabled on this screen
    }


    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Stored before mSetUpMap, which draws on it.
        mMap = googleMap;
        mSetUpMap();
    }

    public void mSetUpMap() {
        // Cleared first so calling this again does not stack markers and lines.
        mMap.clear();

        List<Marker> markers = new ArrayList<>();
        Marker userMarker = mMap.addMarker(new MarkerOptions()
                .position(pickupLatLong)
                .icon(bitmapUserMarker)
        );
        Marker destMarker = mMap.addMarker(new MarkerOptions()
                .position(destLatLong)
                .icon(bitmapDestMarker));

        markers.add(userMarker);
        markers.add(destMarker);
        showPolyline();

        // Bounds built from both marker positions let the camera frame pickup and destination
        // together.
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (Marker marker : markers) {
            builder.include(marker.getPosition());
        }

        // The container height is read after a 100 ms delay, giving layout time to size rlMap; the
        // camera move then waits for the map to finish loading.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Padding is 35 percent of the map container's height: a 1000 px container gives
                // 350 px on each side, keeping the markers away from the edges.
                int padding = (int) (rlMap.getHeight() * 0.35);
                Log.d(TAG, "mSetUpMap: rlMap::" + rlMap.getHeight() + " padding::" + padding + " object:" + rlMap);
                final CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngBounds(builder.build(), padding);
                mMap.setOnMapLoadedCallback(new GoogleMap.OnMapLoadedCallback() {
                    @Override
                    public void onMapLoaded() {

                        mMap.animateCamera(cameraUpdate);
                    }
                });
            }
        }, 100);

    }

    private void showPolyline() {
        // A repeating pattern of a 30 px dash and a 20 px gap.
        List<PatternItem> pattern = Arrays.asList(new Dash(30), new Gap(20));

        // A single geodesic segment between the two points, not a road route.
        mMap.addPolyline(new PolylineOptions()
                .add(pickupLatLong, destLatLong)
                .color(getResources().getColor(R.color.colorBlack))
                .geodesic(true)

                .startCap(new RoundCap())
                .width(7)
                .jointType(JointType.BEVEL)
                .pattern(pattern));
    }

    private void loadingVisibility(boolean isLoading, String msg) {
        // Loading shows the full-screen progress overlay. Hiding it also toasts msg unless msg is
        // empty, so callers pass an empty string to hide silently.
        if (isLoading) {
            rlProgressbarFull.setVisibility(View.VISIBLE);
        } else {
            rlProgressbarFull.setVisibility(View.GONE);
            if (!CommonUtil.isStringEmpty(msg)) {
                CommonUtil.showToast(NewRequestActivity.this, msg);
            }
        }
    }

    private void stopTimer() {
        // Guarded because the timer is created only in setData, after the intent data is read.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    private void mediaPayerIni() {
        // A player that already exists, such as one still ringing for another request screen, is
        // left alone rather than starting a second one.
        if (mMediaPlayer == null) {
            mMediaPlayer = new MediaPlayer();
            //Get the Ringtone URI
            Uri ringtoneURI = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.ringtone);
            try {
                mMediaPlayer.setDataSource(this, ringtoneURI);
                //Get the phone volume ring level, if the volume level is not zero then play the music
                AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
                // A ring volume of zero leaves the player created but unprepared and silent.
                if (audioManager.getStreamVolume(AudioManager.STREAM_RING) != 0) {
                    mMediaPlayer.setAudioStreamType(AudioManager.STREAM_RING);
                    // prepare blocks until the player is ready and must come before start in
                    // playRing.
                    mMediaPlayer.prepare();
                    mMediaPlayer.setLooping(true);
                    //Play ringtone
                    playRing();
                }
            } catch (IOException e) {
                e.printStackTrace();
                // A player that could not be set up is freed, so the next request builds a new one.
                stopRing();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both calls are needed here: otherwise the timer could still fire rejectAction, and the
        // static player would keep ringing after the screen is gone.
        stopTimer();
        stopRing();
    }

    private void playRing() {
        Log.d(TAG, "playRing:playing " + mMediaPlayer.isPlaying());
        Log.d(TAG, "playRing:mpay " + mMediaPlayer);
        // Starts only a player that is not already playing, so a second call does not restart the
        // ringtone.
        if (mMediaPlayer != null && !mMediaPlayer.isPlaying()) {
            Log.d(TAG, "playRing: start");
            mMediaPlayer.setLooping(true);
            mMediaPlayer.start();
        }

    }

    /**
     * Stops the player if it plays and frees it, also the silent one of a muted ringer; setting it
     * to null lets the next request build a new one.
     */
    private void stopRing() {
        if (mMediaPlayer != null) {
            if (mMediaPlayer.isPlaying()) {
                mMediaPlayer.stop();
            }
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }
}
