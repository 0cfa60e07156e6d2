/*
 * Runs the driver's home screen: it shows profile and service details read from stored
 * preferences, lets the driver go online or offline through a server call, and follows the
 * driver's position on a map. onCreate binds the views, then sets up the drawer, marker icon and
 * GPS helper, asks for the map asynchronously and starts a background location sender. When the
 * map is ready, onMapReady centres the camera and, with fine-location permission, registers two
 * location sources, which both report to onLocationChanged to place, move and rotate a single
 * driver marker. onResume reloads the displayed details and status from preferences each time the
 * screen returns, and onDestroy unregisters both location sources.
 */
package com.quanovik.driver.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.PorterDuff;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.quanovik.driver.MyApp;
import com.quanovik.driver.R;
import com.quanovik.driver.background.SendDriverCurrentLocationContinuously;
import com.quanovik.driver.pojo.updateCurrentLocation.UpdtaeCurrentLocationPojo;
import com.quanovik.driver.retrofit.RetrofitClient;
import com.quanovik.driver.util.CallLogOutApiUtil;
import com.quanovik.driver.util.CommonUtil;
import com.quanovik.driver.util.GPSTrackerUtill;
import com.quanovik.driver.util.LatLngInterpolator;
import com.quanovik.driver.util.MarkerAnimation;
import com.quanovik.driver.util.dialogUtil.SimpleDialogUtil;
import com.squareup.picasso.Picasso;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements both the platform LocationListener, fed by the GPS provider, and the Play services
 * listener, fed by the fused provider; both deliver to the single onLocationChanged below.
 */
public class HomeActivity extends BaseActivity implements OnMapReadyCallback, GoogleApiClient.ConnectionCallbacks, LocationListener, com.google.android.gms.location.LocationListener {

    private static final String TAG = "===home";
    private Picasso picasso;
    SimpleDialogUtil simpleDialog;

    @BindView(R.id.iv_driver_profile_home)
    ImageView ivDriverProfile;
    @BindView(R.id.tv_driver_name_home)
    TextView tvDriverName;
    @BindView(R.id.tv_driver_status_home)
    TextView tvDriverStatus;

    @BindView(R.id.iv_home_driverServiceImg)
    ImageView ivHomeDriverServiceImg;
    @BindView(R.id.tv_home_driverServiceName)
    TextView tvHomeDriverServiceName;
    @BindView(R.id.tv_home_driverServiceProvidesNames)
    TextView tvDriverServiceProvidesNames;

    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.iv_toolbar_option)
    ImageView ivToolbarOption;

    @BindView(R.id.rl_progressbar_full)
    RelativeLayout rlProgressbarFull;
    @BindView(R.id.cl_main_home)
    ConstraintLayout clMain;

    @BindView(R.id.iv_drawer_profilePic)
    ImageView ivMainProfilePic;
    @BindView(R.id.tv_drawer_profileName)
    TextView tvMainProfileName;

    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;

    @BindView(R.id.switch_homeOnlineOffline)
    Switch switchHomeOnlineOffline;

    /**
     * Last position handled on the map, seeded in onMapReady from the GPS helper, and 0.0 until
     * then; onLocationChanged uses it to skip fixes that have not moved.
     */
    private double userLatitude, userLongitude;
    private GPSTrackerUtill gpsTrackerUtil;
    private GoogleMap googleMap;
    private GoogleApiClient mGoogleApiClient;
    /**
     * Keeps rotateMarker from starting a new animation while the one in progress is still running.
     */
    private boolean isMarkerRotating;
    /**
     * Stays null until the first moved fix has been handled, so the first fix is never animated or
     * rotated.
     */
    private LatLng previousLatLng;
    /**
     * Created lazily by the first location callback; the focus button and the marker animations do
     * nothing until it exists.
     */
    private Marker driverMarker;

    /**
     * Set during initialization, before the map can call back, so every marker added later has
     * this icon.
     */
    BitmapDescriptor bitmapDescriptor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        ButterKnife.bind(this);
        initUI();
    }

    private void initUI() {
        // Runs before the map is requested, so that gpsTrackerUtil and bitmapDescriptor already
        // exist when onMapReady and the location callbacks use them.
        initialization();
        listeners();
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map_main);
        // Returns at once; onMapReady is called later, and no location listener is registered
        // before that.
        mapFragment.getMapAsync(this);

        // Receives the application context rather than the activity; each creation of this screen
        // starts a new sender.
        new SendDriverCurrentLocationContinuously(this.getApplicationContext()).startSendingLocationOnServer();
    }


    private void setDrawerData() {
        // The drawer picture is loaded only for a non-empty image URL, while the name is always
        // set, even when it is empty.
        if (!CommonUtil.isStringEmpty(MyApp.prefUtill.getProfileImg()))
            Glide.with(this).load(MyApp.prefUtill.getProfileImg()).into(ivMainProfilePic);

        tvMainProfileName.setText(MyApp.prefUtill.getName());
    }

    private void listeners() {
        // Recolours the switch and sends 1 when it is turned on, 0 when turned off; setChecked
        // calls from setDriverCurrentStatus also land here whenever they change the switch state.
        switchHomeOnlineOffline.setOnCheckedChangeListener((compoundButton, isOnline) -> {
            if (isOnline) {
                switchHomeOnlineOffline.setBackground(getResources().getDrawable(R.drawable.switch_bg_green_fill));
                switchHomeOnlineOffline.getTrackDrawable().setColorFilter(ContextCompat.getColor(this, R.color.colorGreen), PorterDuff.Mode.SRC_IN);
                callUpdateCurrentStatusApi(1);
            } else {
                switchHomeOnlineOffline.setBackground(getResources().getDrawable(R.drawable.switch_bg_gray_fill));
                switchHomeOnlineOffline.getTrackDrawable().setColorFilter(ContextCompat.getColor(this, R.color.colorMainGrayLight), PorterDuff.Mode.SRC_IN);
                callUpdateCurrentStatusApi(0);
            }
        });
    }

    /**
     * Sends the driver id, access token, service id and the requested status; on a good answer the
     * status returned by the server, not the one requested, is saved and shown. With no connection
     * only a snackbar appears, and the switch keeps the position the driver set.
     */
    private void callUpdateCurrentStatusApi(int currentStatus) {
        if (CommonUtil.isInternetConnected(this)) {
            // The full-screen overlay blocks further taps until one of the callback branches below
            // hides it again.
            loadingVisibility(true, "");

            Call<UpdtaeCurrentLocationPojo> call = RetrofitClient.getApiInterface().callUpdateCurrentLocationApi(MyApp.prefUtill.getDriverId(),
                    MyApp.prefUtill.getAccessToken(), MyApp.prefUtill.getDriverServiceId(), currentStatus);

            Log.d(TAG, "callUpdateCurrentStatusApi: dId::" + MyApp.prefUtill.getDriverId()
                    + " dServiceId::" + MyApp.prefUtill.getDriverServiceId()
                    + " currentStatus::" + currentStatus);

            call.enqueue(new Callback<UpdtaeCurrentLocationPojo>() {
                @Override
                public void onResponse(Call<UpdtaeCurrentLocationPojo> call, Response<UpdtaeCurrentLocationPojo> response) {
                    if (response.isSuccessful()) {
                        UpdtaeCurrentLocationPojo pojo = response.body();
                        if (pojo != null) {
                            String msg = CommonUtil.getApiMsg(HomeActivity.this, pojo.getMessageCode());
                            if (CommonUtil.isApiStatus(HomeActivity.this, pojo.getStatus(), msg, true)) {

                                Log.d(TAG, "onResponse: status::" + pojo.getDriverCurrentStatus());
                                // Saving before setDriverCurrentStatus means a later onResume
                                // shows the server's value. If that value matches the switch's
                                // current position, setChecked causes no change and no new
                                // request.
                                MyApp.prefUtill.setDriverCurrentStatus(pojo.getDriverCurrentStatus());
                                setDriverCurrentStatus(pojo.getDriverCurrentStatus());
                                loadingVisibility(false, "");

                            } else {
                                // The server answered with a failing status; msg is the text
                                // looked up from its message code.
                                loadingVisibility(false, msg);
                            }

                        } else {
                            loadingVisibility(false, getString(R.string.api_fail_msg));
                        }

                    } else {
                        loadingVisibility(false, getString(R.string.api_fail_msg));
                    }
                }

                @Override
                public void onFailure(Call<UpdtaeCurrentLocationPojo> call, Throwable t) {
                    Log.d(TAG, "onFailure: " + t.getMessage());
                    loadingVisibility(false, getString(R.string.api_fail_msg));
                }
            });
        } else {
            CommonUtil.snackbarToast(ivHomeDriverServiceImg, getString(R.string.internet_conn_lost_title));
        }
    }

    /**
     * Every request path pairs a true call with a false call; the message is shown only when
     * hiding, and passing an empty string hides the overlay without a snackbar.
     */
    private void loadingVisibility(boolean visible, String msg) {
        if (visible) {
            rlProgressbarFull.setVisibility(View.VISIBLE);
            // The second argument is false while loading and true afterwards, disabling and then
            // restoring taps on the main layout.
            CommonUtil.disableLayoutClick(clMain, false);
        } else {
            rlProgressbarFull.setVisibility(View.GONE);
            CommonUtil.disableLayoutClick(clMain, true);
            if (!CommonUtil.isStringEmpty(msg))
                CommonUtil.snackbarToast(clMain, msg);
        }
    }

    /**
     * Called from onResume, so changes saved to preferences by other screens show up when the
     * driver returns.
     */
    private void setDriverDetails() {
        if (!TextUtils.isEmpty(MyApp.prefUtill.getProfileImg())) {
            Log.d(TAG, "setDriverDetails: profile::" + MyApp.prefUtill.getProfileImg());
            Glide.with(this).load(MyApp.prefUtill.getProfileImg()).into(ivDriverProfile);
        }

        if (!TextUtils.isEmpty(MyApp.prefUtill.getVehicleTypeIcon())) {
            Picasso.get().load(MyApp.prefUtill.getVehicleTypeIcon()).into(ivHomeDriverServiceImg);
        }

        tvDriverName.setText(MyApp.prefUtill.getName());

        tvDriverServiceProvidesNames.setText(getString(R.string.rest_delivery));

        tvHomeDriverServiceName.setText(MyApp.prefUtill.getVehicleTypeName());

        // Applies the stored status to the switch; if the switch is not already in that position,
        // setChecked fires the listener from listeners(), which sends that status to the server
        // again.
        setDriverCurrentStatus(MyApp.prefUtill.getDriverCurrentStatus());
    }

    /**
     * Status 0 means offline, and any other value, such as 1 or 2, is shown as online.
     */
    private void setDriverCurrentStatus(int currentStatus) {
        Log.d(TAG, "setDriverCurrentStatus: =======" + currentStatus);
        if (currentStatus == 0) {
            switchHomeOnlineOffline.setChecked(false);
            tvDriverStatus.setText(getString(R.string.offline));
            tvDriverStatus.setTextColor(getResources().getColor(R.color.colorTextCommonLight));
        } else {
            switchHomeOnlineOffline.setChecked(true);
            tvDriverStatus.setText(getString(R.string.online));
            tvDriverStatus.setTextColor(getResources().getColor(R.color.colorGreen));
        }
    }

    private void initialization() {
        // No toolbar is passed, so the drawer opens from the toolbar option icon handled in
        // onClick rather than from a toggle button.
        ActionBarDrawerToggle actionBarDrawerToggle = new ActionBarDrawerToggle(this, drawerLayout,
                null, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawerLayout.addDrawerListener(actionBarDrawerToggle);
        // Brings the toggle in line with whether the drawer is currently open.
        actionBarDrawerToggle.syncState();

        picasso = Picasso.get();
        simpleDialog = new SimpleDialogUtil(this);

        setToolbarTitle(getString(R.string.driver_app));

        setDriverMarkerImgInBitmap();

        gpsTrackerUtil = new GPSTrackerUtill(HomeActivity.this);
    }

    private void setDriverMarkerImgInBitmap() {
        Log.d(TAG, "setDriverMarkerImgInBitmap: " + MyApp.prefUtill.getSelectedServiceCateId());

        // The same bike drawable is used whatever category id was logged above.
        bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.ic_bike);
    }

    private void setToolbarTitle(String title) {
        tvToolbarTitle.setText(title);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;
        this.googleMap.getUiSettings().setMyLocationButtonEnabled(false);
        this.googleMap.getUiSettings().setCompassEnabled(false);
        this.googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        this.googleMap.setTrafficEnabled(false);
        this.googleMap.setBuildingsEnabled(true);

        // With a fix, the camera starts at the driver at zoom 15; without one, it starts at a
        // fixed point at zoom 10 and waits for the first location callback.
        Location userLocation = gpsTrackerUtil.getLocation();
        if (userLocation != null) {
            userLatitude = userLocation.getLatitude();
            userLongitude = userLocation.getLongitude();
            this.googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(userLatitude, userLongitude), 15));
        } else {
            this.googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(-9.393221873398536, -40.49795615798729), 10));
        }

        // This screen does not request the permission; without it no listener is registered, and
        // the marker and focus button stay unused.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            if (locationManager != null) {
                // GPS updates come at most every 1000 ms and only after a move of 10 metres; they
                // arrive on this thread's looper, so the callbacks run where the map and views can
                // be touched.
                locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000, 10, this);
            }
            buildGoogleApiClient();
        }

    }

    /**
     * connect() is asynchronous; fused updates are requested only once onConnected runs.
     */
    protected synchronized void buildGoogleApiClient() {
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .addConnectionCallbacks(this)
                .addApi(LocationServices.API)
                .build();
        mGoogleApiClient.connect();
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer and leaves the activity only when the drawer is already
        // closed.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.home, menu);
        return true;
    }

    /**
     * Only recolours the switch and makes no server call; installing this listener in place of the
     * one from listeners() would stop status changes from reaching the server.
     */
    private void driverOnlineStatus() {
        switchHomeOnlineOffline.setOnCheckedChangeListener((compoundButton, isOnline) -> {
            if (isOnline) {
                switchHomeOnlineOffline.setBackground(getResources().getDrawable(R.drawable.switch_bg_green_fill));
                switchHomeOnlineOffline.getTrackDrawable().setColorFilter(ContextCompat.getColor(this, R.color.colorGreen), PorterDuff.Mode.SRC_IN);
            } else {
                switchHomeOnlineOffline.setBackground(getResources().getDrawable(R.drawable.switch_bg_gray_fill));
                switchHomeOnlineOffline.getTrackDrawable().setColorFilter(ContextCompat.getColor(this, R.color.colorMainGrayLight), PorterDuff.Mode.SRC_IN);
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Both run on every resume, including the first one right after onCreate.
        setDrawerData();
        setDriverDetails();
    }

    /**
     * The GPS listener and the Play services connection from onMapReady end with the screen.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        if (locationManager != null) {
            locationManager.removeUpdates(this);
        }
        if (mGoogleApiClient != null) {
            // removeLocationUpdates needs a connected client, so it is guarded, while disconnect
            // runs in any case.
            if (mGoogleApiClient.isConnected()) {
                LocationServices.FusedLocationApi.removeLocationUpdates(mGoogleApiClient, this);
            }
            mGoogleApiClient.disconnect();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }


    @OnClick({R.id.ll_nav_my_profile, R.id.ll_nav_wallet, R.id.ll_nav_order_history, R.id.ll_nav_manage_vehicle,
            R.id.ll_nav_bank_detail, R.id.ll_nav_support, R.id.ll_nav_manage_document, R.id.ll_nav_customer_feedback,
            R.id.ll_nav_logout, R.id.iv_toolbar_option, R.id.ll_preference, R.id.btn_mainFocus})
    public void onClick(View v) {
        // Screens opened from the drawer receive a boolean extra so they can tell they were
        // started from home.
        switch (v.getId()) {
            case R.id.ll_nav_my_profile:
                startActivity(new Intent(this, ProfileActivity.class));
                break;

            case R.id.ll_nav_wallet:
                startActivity(new Intent(this, WalletActivity.class));
                break;

            case R.id.ll_nav_order_history:
                startActivity(new Intent(this, OrderHistoryActivity.class));
                break;

            case R.id.ll_nav_manage_vehicle:
                openManageVehicleActivity();
                break;

            case R.id.ll_nav_bank_detail:
                startActivity(new Intent(this, BankDetailActivity.class));
                break;

            case R.id.ll_nav_support:
                startActivity(new Intent(this, SupportActivity.class));
                break;

            case R.id.ll_nav_manage_document:
                openReqDocsActivity();
                break;

            case R.id.ll_nav_customer_feedback:
                startActivity(new Intent(this, FeedbackActivity.class));
                break;

            case R.id.ll_nav_logout:
                logoutDialog();
                break;

            case R.id.iv_toolbar_option:
                drawerLayout.openDrawer(GravityCompat.START);
                break;

            case R.id.ll_preference:
                startActivity(new Intent(this, SelectLanguageAndCurrency.class).putExtra("keyIsFromHomeScreen", true));
                break;

            case R.id.btn_mainFocus:
                // Does nothing until the map is ready and the first location has created the
                // marker.
                if (googleMap != null && driverMarker != null)
                    googleMap.animateCamera(CameraUpdateFactory.newLatLng(driverMarker.getPosition()));
                break;
        }

        // Runs after every case, so any drawer item, even one that opens another screen, leaves
        // the drawer closed.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        }
    }

    private void openManageVehicleActivity() {
        startActivity(new Intent(this, ManageVehicleActivity.class).putExtra("keyIsUserFromHomeScreen", true));
    }

    private void openReqDocsActivity() {
        startActivity(new Intent(this, RequiredDocumentActivity.class).putExtra("keyIsUserFromHomeScreen", true));
    }

    private void logoutDialog() {
        // The connection is checked before the dialog is shown, so the confirm button is offered
        // only while online.
        if (CommonUtil.isInternetConnected(this)) {

            simpleDialog
                    .setTitle(getString(R.string.log_out_dialog_title))
                    .setRightBtn(true, getString(R.string.logout))
                    .setLeftBtn(true, getString(R.string.cancel))
                    .setButtonStyle(false)
                    .setCancelable(true)
                    .setOnDialogConnListener((isYesPress, from) -> {
                        if (isYesPress) {
                            // The helper receives the shared overlay so it can show progress while
                            // the logout request runs.
                            CallLogOutApiUtil callLogOutApiUtil = new CallLogOutApiUtil(this, rlProgressbarFull);
                            callLogOutApiUtil.callLogOutApi();
                        }
                        // The dialog is dismissed for both confirm and cancel.
                        from.dismiss();
                    })
                    .show();

        } else {
            CommonUtil.showToast(this, getString(R.string.internet_conn_lost_title));
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        // googleMap is used without a check; this holds because both listeners are registered only
        // in onMapReady, after the map has been stored.
        if (location != null) {
            Log.d("===locationChanged", "onLocationChanged: home" + location);

            double newLat = location.getLatitude();
            double newLong = location.getLongitude();

            Log.d(TAG, "onLocationChanged: lat===" + newLat + " long::" + newLong);
            Log.d(TAG, "onLocationChanged:bitmapDescriptor " + bitmapDescriptor);
            // The first fix creates the marker with an empty title, so the branch below that would
            // create it with the driver's name runs only if this one did not.
            if (driverMarker == null) {
                driverMarker = googleMap.addMarker(new MarkerOptions()
                        .position(new LatLng(newLat, newLong))
                        .anchor(0.5f, 0.5f)
                        .icon(bitmapDescriptor)
                        .title(""));
            }

            // Exact comparison: if the seeded position is (10.0, 20.0) and a fix reports exactly
            // that, the marker is created but neither the camera nor the stored position moves.
            if (newLat != userLatitude || newLong != userLongitude) {
                userLatitude = newLat;
                userLongitude = newLong;

                String userName = MyApp.prefUtill.getFirstName() + " " + MyApp.prefUtill.getLastName();
                Log.d(TAG, "onLocationChanged: userName===" + userName);

                LatLng newLatLng = new LatLng(userLatitude, userLongitude);

                if (driverMarker == null) {
                    driverMarker = googleMap.addMarker(new MarkerOptions()
                            .position(newLatLng)
                            .anchor(0.5f, 0.5f)
                            .icon(bitmapDescriptor)
                            .title(userName));
                } else {
                    // On the first moved fix previousLatLng is null, so the marker already sitting
                    // there is left alone; later fixes slide it along a spherical path and turn it
                    // toward the new point.
                    if (previousLatLng != null) {
                        MarkerAnimation.animateMarkerToGB(driverMarker, newLatLng, new LatLngInterpolator.Spherical());
                        double extraRotation = bearingBetweenLocations(previousLatLng, newLatLng);
                        rotateMarker(driverMarker, (float) extraRotation);
                    }
                }
                // The camera follows each moved fix, which pulls the view back even after the
                // driver has panned away.
                googleMap.animateCamera(CameraUpdateFactory.newLatLng(newLatLng));

                previousLatLng = newLatLng;
            }

            // Fused updates are cancelled after each callback once the client is connected, so
            // that source gives roughly one fix per connection, while GPS updates keep arriving.
            if (mGoogleApiClient != null && mGoogleApiClient.isConnected()) {
                LocationServices.FusedLocationApi.removeLocationUpdates(mGoogleApiClient, this);
            }
        }
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }

    @Override
    public void onProviderEnabled(String provider) {
        Log.d(TAG, "onProviderEnabled: " + provider);
    }

    @Override
    public void onProviderDisabled(String provider) {
        Log.d(TAG, "onProviderDisabled: " + provider);
    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {
        // Asks for updates every 100 ms, accepting them as often as every 50 ms, at balanced power
        // accuracy; the request is registered only if fine-location permission is still held.
        LocationRequest locationRequest = new LocationRequest();
        locationRequest.setInterval(100);
        locationRequest.setFastestInterval(50);
        locationRequest.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED)
            LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient, locationRequest, this);
    }

    @Override
    public void onConnectionSuspended(int i) {
        Log.d(TAG, "onConnectionSuspended: " + i);
    }

    /**
     * Initial great-circle bearing from the first point to the second, in degrees clockwise from
     * north. For (0,0) to (0,1): y = sin(dLon), x = 0, atan2 gives 90. Going due north gives 0,
     * and due west gives -90, which the final step turns into 270.
     */
    private double bearingBetweenLocations(LatLng latLng1, LatLng latLng2) {

        double PI = 3.14159;
        double lat1 = latLng1.latitude * PI / 180;
        double long1 = latLng1.longitude * PI / 180;
        double lat2 = latLng2.latitude * PI / 180;
        double long2 = latLng2.longitude * PI / 180;

        double dLon = (long2 - long1);

        double y = Math.sin(dLon) * Math.cos(lat2);
        double x = Math.cos(lat1) * Math.sin(lat2) - Math.sin(lat1)
                * Math.cos(lat2) * Math.cos(dLon);

        double brng = Math.atan2(y, x);

        brng = Math.toDegrees(brng);
        // atan2 yields -180 to 180 degrees; adding 360 and taking the remainder maps the result
        // into the range 0 up to but not including 360.
        brng = (brng + 360) % 360;

        return brng;
    }

    /**
     * Turns the marker from its current rotation to the absolute bearing toRotation over 1000 ms,
     * one frame roughly every 16 ms; the Handler uses the calling thread's looper.
     */
    private void rotateMarker(final Marker marker, final float toRotation) {
        if (!isMarkerRotating) {
            final Handler handler = new Handler();
            final long start = SystemClock.uptimeMillis();
            final float startRotation = marker.getRotation();
            final long duration = 1000;

            final Interpolator interpolator = new LinearInterpolator();

            handler.post(new Runnable() {
                @Override
                public void run() {
                    isMarkerRotating = true;

                    long elapsed = SystemClock.uptimeMillis() - start;
                    // Linear interpolation makes t elapsed/duration; for example 500 ms gives 0.5,
                    // so halfway from 0 to 90 degrees gives rot 45.
                    float t = interpolator.getInterpolation((float) elapsed / duration);

                    float rot = t * toRotation + (1 - t) * startRotation;

                    // Only a rotation below -180 is changed, and it is halved: -200 becomes -100;
                    // every other value is applied as computed.
                    float bearing = -rot > 180 ? rot / 2 : rot;

                    marker.setRotation(bearing);

                    // Frames keep coming until at least 1000 ms have passed; only then is the
                    // guard cleared, so another rotation can start.
                    if (t < 1.0) {
                        // Post again 16ms later.
                        handler.postDelayed(this, 16);
                    } else {
                        isMarkerRotating = false;
                    }
                }
            });
        }
    }

    private void addLocationInJsonArray(Location location) {
    }
}
