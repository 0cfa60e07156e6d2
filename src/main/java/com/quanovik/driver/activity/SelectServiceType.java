/*
 * Lets a driver choose a vehicle type and then opens ManageVehicleActivity to add the vehicle. The
 * car, bike and truck radio buttons are kept mutually exclusive by their own change listeners:
 * checking one unchecks the other two and sets serviceTypeId to 2, 1 or 4. Checking bike reveals a
 * panel of sub-service checkboxes, and losing that check hides it. Tapping a row container checks
 * its radio button. The add button sends serviceTypeId plus a JSON string of the bike
 * sub-services, which is empty for any type other than bike.
 */
package com.quanovik.driver.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quanovik.driver.R;

import org.json.JSONObject;

public class SelectServiceType extends BaseActivity {
    private final static String TAG = "SelectServiceType";
    /**
     * These ids are sent unchanged as the "serviceType" extra.
     */
    private final static int BIKE_RIDE_SERVICE_TYPE = 1;
    private final static int TAXI_RIDE_SERVICE_TYPE = 2;
    /**
     * This id is sent when the truck option is checked.
     */
    private final static int COURIER_SERVICE_TYPE = 4;
    /**
     * These three strings are the JSON keys that getSubServiceList writes, each with a value of 0
     * or 1.
     */
    private final static String BIKE_RIDE = "bike_ride";
    private final static String STORE_DELIVERY = "store_delivery";
    private final static String COURIER_SERVICE = "courier_service";

    @BindView(R.id.radioButton_car)
    RadioButton checkCar;
    @BindView(R.id.radioButton_bike)
    RadioButton checkBike;
    @BindView(R.id.radioButton_truck)
    RadioButton checkTruck;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.chkBike_bikeRide)
    CheckBox chkBikeBikeRide;
    @BindView(R.id.chkBike_storeDelivery)
    CheckBox chkBikeStoreDelivery;
    @BindView(R.id.chkBike_courierService)
    CheckBox chkBikeCourierService;
    @BindView(R.id.cl_serviceBikeSelect)
    ConstraintLayout cLayoutServiceBikeSelect;

    /**
     * A car is sent if the driver picks nothing.
     */
    private int serviceTypeId = TAXI_RIDE_SERVICE_TYPE;//For Car

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_service_type);
        ButterKnife.bind(this);
        initialization();
    }

    private void initialization() {
        tvToolbarTitle.setText(getString(R.string.select_vehicle));
        setCheckBoxListener();

    }

    private void setCheckBoxListener() {
        // Calling setChecked(false) on the other buttons fires their listeners with isChecked
        // false. Of those, only bike reacts, by hiding its panel.
        checkCar.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                checkBike.setChecked(false);
                checkTruck.setChecked(false);
                serviceTypeId = TAXI_RIDE_SERVICE_TYPE;//For Car
            }

        });
        checkBike.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                checkCar.setChecked(false);
                checkTruck.setChecked(false);
                // The sub-service panel is visible only while bike is checked.
                cLayoutServiceBikeSelect.setVisibility(View.VISIBLE);
                serviceTypeId = BIKE_RIDE_SERVICE_TYPE;//For Bike
            } else {
                cLayoutServiceBikeSelect.setVisibility(View.GONE);
            }
        });
        checkTruck.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                checkCar.setChecked(false);
                checkBike.setChecked(false);
                serviceTypeId = COURIER_SERVICE_TYPE;//For Truck
            }

        });
    }

    /**
     * Row taps only check their radio button. Checking an already-checked button triggers no
     * change callback, so serviceTypeId stays as it is.
     */
    @OnClick({R.id.iv_toolbar_back, R.id.btn_serviceTypeAdd, R.id.ll_radio_car, R.id.ll_radio_bikeBike,
            R.id.ll_radio_truck})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_serviceTypeAdd:
                addVehicleInfo();
                break;
            case R.id.iv_toolbar_back:
                onBackPressed();
                break;
            case R.id.ll_radio_car:
                checkCar.setChecked(true);
                break;
            case R.id.ll_radio_bikeBike:
                checkBike.setChecked(true);
                break;
            case R.id.ll_radio_truck:
                checkTruck.setChecked(true);
                break;
        }
    }

    private void addVehicleInfo() {
        Log.d(TAG, "addVehicleInfo: serType::"+serviceTypeId);
        Intent intent = new Intent(this, ManageVehicleActivity.class);
        intent.putExtra("serviceType", serviceTypeId);
        // The extra is always present: a JSON object string for bike and an empty string
        // otherwise, so the receiver can read the key in either case.
        if (serviceTypeId == BIKE_RIDE_SERVICE_TYPE) {
            intent.putExtra("keyBikeRideSubServiceType", getSubServiceList());
        }else{
            intent.putExtra("keyBikeRideSubServiceType", "");
        }
        startActivity(intent);
    }

    /**
     * Every key always gets 0 or 1. With only store delivery checked, the object holds bike_ride
     * 0, store_delivery 1 and courier_service 0. If a put throws, the exception is logged and the
     * object is returned with the keys added up to that point.
     */
    private String getSubServiceList() {
        JSONObject jsonObject = new JSONObject();
        try {
            if (chkBikeBikeRide.isChecked()) {
                jsonObject.put(BIKE_RIDE, 1);
            } else {
                jsonObject.put(BIKE_RIDE, 0);
            }
            if (chkBikeStoreDelivery.isChecked()) {
                jsonObject.put(STORE_DELIVERY, 1);
            } else {
                jsonObject.put(STORE_DELIVERY, 0);
            }
            if (chkBikeCourierService.isChecked()) {
                jsonObject.put(COURIER_SERVICE, 1);
            } else {
                jsonObject.put(COURIER_SERVICE, 0);
            }


        } catch (Exception e) {
            Log.d(TAG, "addVehicleInfo: sub service list exception::" + e.getMessage());
        }
        Log.d(TAG, "addVehicleInfo: bike::" + checkBike.isChecked() + " store::" + chkBikeStoreDelivery.isChecked() + " courier::" + chkBikeCourierService.isChecked());

        return jsonObject.toString();
    }
}
