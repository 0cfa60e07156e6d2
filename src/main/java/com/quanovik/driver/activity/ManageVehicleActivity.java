/*
 * Edits the driver's vehicle through a service-type spinner, a dependent seat-or-weight spinner,
 * five required text fields and a checkbox. selectServiceType and the type spinner's listener both
 * go through setSeatOrWeightList. That method swaps the second spinner's list only when its kind
 * changes, and records the kind in seatOrWeightArray for selectSeatOrWeight. The fetch fills the
 * form through setVehicleDetails. The save validates the form, posts every field, stores the
 * returned vehicle type name and icon, then leaves the screen.
 */
package com.quanovik.driver.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.quanovik.driver.MyApp;
import com.quanovik.driver.R;
import com.quanovik.driver.pojo.updateVehicleDetails.UpdateVehicleDetailsPojo;
import com.quanovik.driver.retrofit.RetrofitClient;
import com.quanovik.driver.util.CommonUtil;

import java.util.Arrays;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The driver's vehicle form. Opened from home it is filled from the server first; opened from
 * SelectServiceType the chosen service type is preselected. Saving sends the form to the server.
 */
public class ManageVehicleActivity extends BaseActivity {

    /**
     * Service type codes in the order of the service type spinner: car, bike, truck.
     */
    private static final int[] SERVICE_TYPES = {2, 1, 4};
    /**
     * Equals SERVICE_TYPES[0], so the fallback position 0 and this default both mean car.
     */
    private static final int CAR_SERVICE_TYPE = 2;

    /**
     * All these fields are null until ButterKnife.bind runs in onCreate.
     */
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.spn_manageVehicle_serviceType)
    Spinner spnManageVehicleServiceType;
    @BindView(R.id.spn_seat_and_s_weight)
    Spinner spnSeatAndSWeight;
    @BindView(R.id.edt_vehicle_color)
    EditText edtVehicleColor;
    @BindView(R.id.edt_manufacture_name)
    EditText edtManufactureName;
    @BindView(R.id.edt_model_name)
    EditText edtModelName;
    @BindView(R.id.edt_model_year)
    EditText edtModelYear;
    @BindView(R.id.edt_vehicle_plat_no)
    EditText edtVehiclePlatNo;
    @BindView(R.id.chk_manageVehicle_handicapAccess)
    CheckBox chkManageVehicleHandicapAccess;
    @BindView(R.id.cl_full_layout_MV)
    ConstraintLayout clFullLayout;
    @BindView(R.id.shimmer_view)
    ShimmerFrameLayout shimmerView;
    @BindView(R.id.cl_main_manageVehicle)
    ConstraintLayout clMain;
    @BindView(R.id.rl_progressbar_full)
    RelativeLayout rlProgressbarFull;

    /**
     * Decides both whether the form is fetched on start and where a successful save goes.
     */
    private boolean isUserFromHomeScreen;
    /**
     * Never null: an absent extra becomes an empty string, which is sent unchanged with the save.
     */
    private String bikeSubServices;
    /**
     * The array the seat/weight spinner lists now: seats for a car, weights for a bike or truck.
     */
    private int seatOrWeightArray;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manage_vehicle);
        // Must follow setContentView, which creates the views it looks up, and precede
        // initialization, which uses the fields; it also wires the @OnClick method.
        ButterKnife.bind(this);
        initialization();
    }

    private void initialization() {
        tvToolbarTitle.setText(getString(R.string.nav_manage_vehicle));
        isUserFromHomeScreen = getIntent().getBooleanExtra("keyIsUserFromHomeScreen", false);
        String subServices = getIntent().getStringExtra("keyBikeRideSubServiceType");
        bikeSubServices = subServices == null ? "" : subServices;

        // The array's rows must match SERVICE_TYPES index for index, because the listener and the
        // save both map a position through it.
        spnManageVehicleServiceType.setAdapter(getAdapter(R.array.vehicle_service_types));
        // Changing the type switches the second spinner between seats and weights.
        spnManageVehicleServiceType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Spinners also report selections made by setSelection, so this can run after
                // selectServiceType; setSeatOrWeightList then finds the list already shown and
                // does nothing.
                setSeatOrWeightList(SERVICE_TYPES[position]);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        selectServiceType(getIntent().getIntExtra("serviceType", CAR_SERVICE_TYPE));

        // Without the flag nothing is fetched, and the form starts empty with the given type
        // selected.
        if (isUserFromHomeScreen) {
            getVehicleDetailsApiCall();
        }
    }

    /**
     * A fresh adapter is built on each call, so setAdapter replaces the rows and the selection
     * starts again from the first row.
     */
    private ArrayAdapter<String> getAdapter(int arrayId) {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, getResources().getStringArray(arrayId));
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        return adapter;
    }

    /**
     * An unknown code selects the car.
     */
    private int selectServiceType(int serviceType) {
        // Example: code 4 matches index 2 and selects truck; code 3 matches nothing, so index 0 is
        // selected and car's code 2 is returned.
        int position = 0;
        for (int i = 0; i < SERVICE_TYPES.length; i++) {
            if (SERVICE_TYPES[i] == serviceType) {
                position = i;
            }
        }
        spnManageVehicleServiceType.setSelection(position);
        setSeatOrWeightList(SERVICE_TYPES[position]);
        // Returns the code actually selected, so a caller sees the car fallback rather than the
        // unknown code.
        return SERVICE_TYPES[position];
    }

    /**
     * The list is only replaced when it changes kind, so a value already selected in it stays.
     */
    private void setSeatOrWeightList(int serviceType) {
        // Every code but car's gets the weights list, so bike and truck share it.
        int arrayId = serviceType == CAR_SERVICE_TYPE ? R.array.vehicle_seats : R.array.vehicle_weights;
        // The field starts at 0, which is never a resource id, so the first call always sets an
        // adapter; e.g. bike to truck keeps the list and its selection, while truck to car swaps
        // in seats.
        if (arrayId != seatOrWeightArray) {
            seatOrWeightArray = arrayId;
            spnSeatAndSWeight.setAdapter(getAdapter(arrayId));
        }
    }

    /**
     * Selects the entry whose number is the given value, e.g. 50 selects "50 kg".
     */
    private void selectSeatOrWeight(String value) {
        // Reads whichever array is shown now, so the type must be selected first; a value matching
        // no row leaves the selection unchanged.
        String[] items = getResources().getStringArray(seatOrWeightArray);
        for (int i = 0; i < items.length; i++) {
            // Compares as strings: a row such as "4 seats" reduces to "4" and matches the value
            // "4"; a null value matches nothing.
            if (String.valueOf(getNumber(items[i])).equals(value)) {
                spnSeatAndSWeight.setSelection(i);
            }
        }
    }

    private int getNumber(String item) {
        // Drops every non-digit and parses the rest: "1,000 kg" gives 1000, while a row with no
        // digit throws NumberFormatException.
        return Integer.parseInt(item.replaceAll("\\D", ""));
    }

    /**
     * Both ids are routed here by ButterKnife.bind; the view id picks the action.
     */
    @OnClick({R.id.iv_toolbar_back, R.id.btn_manageVehicleSave})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_toolbar_back:
                onBackPressed();
                break;
            case R.id.btn_manageVehicleSave:
                if (isFormFilled()) {
                    updateVehicleDetailsApiCall();
                }
                break;
        }
    }

    /**
     * The first empty field shows the error and stops the check.
     */
    private boolean isFormFilled() {
        String required = getString(R.string.field_required);
        // Fields are checked in this order, so with color and year both empty only color is
        // flagged and focused.
        for (EditText editText : Arrays.asList(edtVehicleColor, edtManufactureName, edtModelName, edtModelYear, edtVehiclePlatNo)) {
            if (CommonUtil.isNullEdt(editText, required)) {
                editText.requestFocus();
                return false;
            }
        }
        return true;
    }

    /**
     * The shimmer takes the main layout's place while loading, and stops animating when hidden.
     */
    private void showShimmer(boolean show) {
        shimmerView.setVisibility(show ? View.VISIBLE : View.GONE);
        clMain.setVisibility(show ? View.GONE : View.VISIBLE);
        if (show) {
            shimmerView.startShimmer();
        } else {
            shimmerView.stopShimmer();
        }
    }

    /**
     * Offline, the shimmer never starts and the form stays as it is.
     */
    private void getVehicleDetailsApiCall() {
        if (!CommonUtil.isInternetConnected(this)) {
            CommonUtil.snackbarToast(clFullLayout, getString(R.string.internet_conn_lost_title));
            return;
        }
        showShimmer(true);
        RetrofitClient.getApiInterface().callGetVehicleDetailsApi(MyApp.prefUtill.getDriverId(),
                MyApp.prefUtill.getAccessToken(), MyApp.prefUtill.getDriverServiceId())
                .enqueue(new Callback<UpdateVehicleDetailsPojo>() {
                    @Override
                    public void onResponse(Call<UpdateVehicleDetailsPojo> call, Response<UpdateVehicleDetailsPojo> response) {
                        // Hidden first in both callbacks, so the form comes back whatever the
                        // result.
                        showShimmer(false);
                        UpdateVehicleDetailsPojo pojo = response.body();
                        if (response.isSuccessful() && pojo != null) {
                            String msg = CommonUtil.getApiMsg(ManageVehicleActivity.this, pojo.getMessageCode());
                            if (CommonUtil.isApiStatus(ManageVehicleActivity.this, pojo.getStatus(), msg, true)) {
                                setVehicleDetails(pojo);
                            } else if (!TextUtils.isEmpty(msg)) {
                                CommonUtil.snackbarToast(clFullLayout, msg);
                            }
                        } else {
                            CommonUtil.snackbarToast(clFullLayout, getString(R.string.api_fail_msg));
                        }
                    }

                    @Override
                    public void onFailure(Call<UpdateVehicleDetailsPojo> call, Throwable t) {
                        showShimmer(false);
                        CommonUtil.snackbarToast(clFullLayout, getString(R.string.api_fail_msg));
                    }
                });
    }

    private void setVehicleDetails(UpdateVehicleDetailsPojo pojo) {
        // A blank type means car; otherwise the trimmed text is parsed, so non-numeric text throws
        // NumberFormatException. Selecting the type first sets the list that selectSeatOrWeight
        // then searches; e.g. "4" gives truck and the weights list.
        int serviceType = selectServiceType(TextUtils.isEmpty(pojo.getVehicleTypeId()) ? CAR_SERVICE_TYPE : Integer.parseInt(pojo.getVehicleTypeId().trim()));
        // Cars use the seat count as text; the other types use the weight as given.
        selectSeatOrWeight(serviceType == CAR_SERVICE_TYPE ? String.valueOf(pojo.getNoOfSeat()) : pojo.getSupportWeight());
        edtVehicleColor.setText(pojo.getVehicleColor());
        edtManufactureName.setText(pojo.getManufactureName());
        edtModelName.setText(pojo.getModelName());
        edtModelYear.setText(pojo.getModelYear());
        edtVehiclePlatNo.setText(pojo.getVehiclePlatNo());
        // Only the value 1 checks the box.
        chkManageVehicleHandicapAccess.setChecked(pojo.getHandicapAccessibility() == 1);
    }

    private void updateVehicleDetailsApiCall() {
        if (!CommonUtil.isInternetConnected(this)) {
            CommonUtil.snackbarToast(clFullLayout, getString(R.string.internet_conn_lost_title));
            return;
        }
        CommonUtil.hideKeyboard(this);
        // The overlay stays up until one of the callbacks hides it.
        rlProgressbarFull.setVisibility(View.VISIBLE);
        // The selected position is mapped back to its service code through SERVICE_TYPES.
        int serviceType = SERVICE_TYPES[spnManageVehicleServiceType.getSelectedItemPosition()];
        // The seat count or weight is sent as the number inside the selected row, and the checkbox
        // as 1 or 0.
        RetrofitClient.getApiInterface().callUpdateVehicleDetailsApi(MyApp.prefUtill.getDriverId(),
                MyApp.prefUtill.getAccessToken(), MyApp.prefUtill.getDriverServiceId(), serviceType,
                edtVehicleColor.getText().toString().trim(), edtManufactureName.getText().toString().trim(),
                edtModelName.getText().toString().trim(), edtModelYear.getText().toString().trim(),
                edtVehiclePlatNo.getText().toString().trim(), getNumber((String) spnSeatAndSWeight.getSelectedItem()),
                chkManageVehicleHandicapAccess.isChecked() ? 1 : 0, bikeSubServices)
                .enqueue(new Callback<UpdateVehicleDetailsPojo>() {
                    @Override
                    public void onResponse(Call<UpdateVehicleDetailsPojo> call, Response<UpdateVehicleDetailsPojo> response) {
                        rlProgressbarFull.setVisibility(View.GONE);
                        UpdateVehicleDetailsPojo pojo = response.body();
                        if (response.isSuccessful() && pojo != null) {
                            String msg = CommonUtil.getApiMsg(ManageVehicleActivity.this, pojo.getMessageCode());
                            if (CommonUtil.isApiStatus(ManageVehicleActivity.this, pojo.getStatus(), msg, true)) {
                                // The returned vehicle type name and icon are saved to preferences
                                // before the screen is left.
                                MyApp.prefUtill.setVehicleTypeName(pojo.getVehicleTypeName());
                                MyApp.prefUtill.setVehicleTypeIcon(pojo.getVehicleTypIcon());
                                // From home, finishing returns there; otherwise the app goes to
                                // SplashActivity through openActivityWithClearPreviousActivity.
                                if (isUserFromHomeScreen) {
                                    finish();
                                } else {
                                    CommonUtil.openActivityWithClearPreviousActivity(ManageVehicleActivity.this, new SplashActivity());
                                }
                            } else if (!TextUtils.isEmpty(msg)) {
                                CommonUtil.snackbarToast(clFullLayout, msg);
                            }
                        } else {
                            CommonUtil.snackbarToast(clFullLayout, getString(R.string.api_fail_msg));
                        }
                    }

                    @Override
                    public void onFailure(Call<UpdateVehicleDetailsPojo> call, Throwable t) {
                        rlProgressbarFull.setVisibility(View.GONE);
                        CommonUtil.snackbarToast(clFullLayout, getString(R.string.api_fail_msg));
                    }
                });
    }
}
