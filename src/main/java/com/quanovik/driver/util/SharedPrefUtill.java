/*
 * Wraps one private SharedPreferences file with a typed getter and setter for each key. Every
 * setter writes through the single Editor created in the constructor and calls commit(), which
 * writes synchronously; its boolean result is ignored. Getters return a fixed default when nothing
 * is stored: 0 for ints, "" for most strings and other literals for a few keys. clearPref wipes
 * every key but keeps the Firebase device token.
 */
package com.quanovik.driver.util;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefUtill {

    private SharedPreferences sharedPreferences;
    /**
     * One editor is shared by every setter, so each commit also flushes any change another setter
     * has left pending on it.
     */
    private SharedPreferences.Editor editor;

    /**
     * These strings are the stored key names; changing one leaves values already saved under the
     * old name unreachable.
     */
    private static final String KEY_USER_ID = "userId";
    private static final String KEY_DRIVER_VERIFIED = "keyDriverVerified";
    private static final String KEY_DRIVER_ID = "driverId";
    private static final String KEY_ACCESS_TOKEN = "accessToken";
    private static final String KEY_DRIVER_SERVICE_ID = "driverServiceId";
    private static final String KEY_SELECTED_SERVICE_CATE_ID = "selectedServiceCateId";
    private static final String KEY_SELECTED_SERVICE_CATE_NAME = "selectedServiceCateName";
    private static final String KEY_DRIVER_CURRENT_STATUS = "keyDriverCurrentStatus";
    private static final String KEY_SERVICE_STATUS = "serviceStatus";
    private static final String KEY_VEHICLE_TYPE_NAME = "keyVehicleTypeName";
    private static final String KEY_VEHICLE_TYPE_ICON = "keyVehicleTypeIcon";
    private static final String KEY_DRIVER_SERVICE = "keyDriverService";
    private static final String KEY_NAME = "name";
    private static final String KEY_FIRST_NAME = "firstName";
    private static final String KEY_LAST_NAME = "lastName";
    private static final String KEY_EMAIL = "email";
    private static final String KEY_LOGIN_TYPE = "loginType";
    private static final String KEY_PROFILE_IMAGE = "profileImage";
    private static final String KEY_GENDER = "gender";
    private static final String KEY_LANGUAGE_CODE = "language";
    private static final String KEY_SELECTED_CURRENCY = "keySelectedCurrency";
    private static final String KEY_SELECTED_CURRENCY_CODE = "keySelectedCurrencyCode";
    private static final String KEY_SELECTED_CURRENCY_ID = "keySelectedCurrencyId";
    private static final String KEY_FIREBASE_DEVICE_TOKEN = "firebaseDeviceToken";
    private static final String KEY_RIDER_RIDE_STATUS = "rideStatus";
    private static final String KEY_CONTACT_NUMBER = "contactNumber";
    private static final String KEY_COUNTRY_CODE = "country_code";
    private static final String KEY_RUNNING_RIDE_SERVICE_CATE_ID = "keyRunningRideServiceCateId";
    private static final String KEY_REFERRAL_CODE = "referralCode";
    private static final String KEY_DEMO_DIALOG_OPEN = "demoDialogOpen";
    private static final String TAG = "===pref";

    public SharedPrefUtill(Context context) {
        // For a package name p the file is named p + "_pref", and MODE_PRIVATE restricts it to
        // this app.
        sharedPreferences = context.getSharedPreferences(context.getPackageName() + "_pref", Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
    }

    public void setDriverId(int driverId) {
        editor.putInt(KEY_DRIVER_ID, driverId).commit();
    }

    public int getDriverId() {
        // Returns 0 when no id is stored, which isDriverLogin treats as logged out.
        return sharedPreferences.getInt(KEY_DRIVER_ID, 0);
    }

    /**
     * Login state comes only from the stored driver id, so clearPref, which drops the id, also
     * ends the session as seen here.
     */
    public boolean isDriverLogin() {
        return getDriverId() != 0;// true -> logged in, false -> not logged in
    }

    public void setDriverServiceId(int driverServiceId) {
        editor.putInt(KEY_DRIVER_SERVICE_ID, driverServiceId).commit();
    }

    public int getDriverServiceId() {
        return sharedPreferences.getInt(KEY_DRIVER_SERVICE_ID, 0);
    }

    public void setServiceStatus(int serviceStatus) {
        editor.putInt(KEY_SERVICE_STATUS, serviceStatus).commit();
    }

    public int getServiceStatus() {
        return sharedPreferences.getInt(KEY_SERVICE_STATUS, 0);
    }

    public void setName(String name) {
        editor.putString(KEY_NAME, name).commit();
    }

    public String getName() {
        return sharedPreferences.getString(KEY_NAME, "");
    }

    public void setAccessToken(String accessToken) {
        editor.putString(KEY_ACCESS_TOKEN, accessToken).commit();
    }

    public String getAccessToken() {
        return sharedPreferences.getString(KEY_ACCESS_TOKEN,"");
    }

    public void setEmail(String email) {
        editor.putString(KEY_EMAIL, email).commit();
    }

    public String getEmail() {
        return sharedPreferences.getString(KEY_EMAIL, "");
    }

    public void setLoginType(String loginType) {
        editor.putString(KEY_LOGIN_TYPE, loginType).commit();
    }

    public String getLoginType() {
        return sharedPreferences.getString(KEY_LOGIN_TYPE, "");
    }

    public void setProfileImg(String profileImg) {
        editor.putString(KEY_PROFILE_IMAGE, profileImg).commit();
    }

    public String getProfileImg() {
        return sharedPreferences.getString(KEY_PROFILE_IMAGE, "");
    }

    public void setGender(int gender) {
        // Gender is kept as an int code; its meaning is set by whatever values the caller passes.
        editor.putInt(KEY_GENDER, gender).commit();
    }

    public int getGender() {
        return sharedPreferences.getInt(KEY_GENDER, 0);
    }

    public void setContactNum(String contactNum) {
        editor.putString(KEY_CONTACT_NUMBER, contactNum).commit();
    }

    public String getContactNum() {
        return sharedPreferences.getString(KEY_CONTACT_NUMBER, "");
    }

    public void setDriverCurrentStatus(int serviceDriverStatus) {
        editor.putInt(KEY_DRIVER_CURRENT_STATUS, serviceDriverStatus).commit();
    }

    public int getDriverCurrentStatus() {
        return sharedPreferences.getInt(KEY_DRIVER_CURRENT_STATUS, 0);
    }

    public void setDriverService(String driverService) {
        editor.putString(KEY_DRIVER_SERVICE, driverService).commit();
    }

    public String getDriverService() {
        return sharedPreferences.getString(KEY_DRIVER_SERVICE, "");
    }

    public void setVehicleTypeIcon(String vehicleTypeIcon) {
        // The icon is kept under KEY_VEHICLE_TYPE_NAME and the name under KEY_VEHICLE_TYPE_ICON.
        // Each getter reads the key its setter writes, so both values round-trip.
        editor.putString(KEY_VEHICLE_TYPE_NAME, vehicleTypeIcon).commit();
    }

    public String getVehicleTypeIcon() {
        return sharedPreferences.getString(KEY_VEHICLE_TYPE_NAME, "");
    }

    public void setVehicleTypeName(String vehicleTypeName) {
        editor.putString(KEY_VEHICLE_TYPE_ICON, vehicleTypeName).commit();
    }

    public String getVehicleTypeName() {
        return sharedPreferences.getString(KEY_VEHICLE_TYPE_ICON, "");
    }

    public void setSelectedCurrency(String selectedCurrency) {
        editor.putString(KEY_SELECTED_CURRENCY, selectedCurrency).commit();
    }

    public String getSelectedCurrency() {
        // Falls back to a fixed currency symbol until one is stored.
        return sharedPreferences.getString(KEY_SELECTED_CURRENCY, "C$");
    }

    public void setRunningRideServiceCateId(int runningRideServiceCateId) {
        editor.putInt(KEY_RUNNING_RIDE_SERVICE_CATE_ID, runningRideServiceCateId).commit();
    }

    public void setFirebaseDeviceToken(String firebaseDeviceToken) {
        editor.putString(KEY_FIREBASE_DEVICE_TOKEN, firebaseDeviceToken).commit();
    }

    public String getFirebaseDeviceToken() {
        return sharedPreferences.getString(KEY_FIREBASE_DEVICE_TOKEN, "");
    }

    public void setFirstName(String firstName) {
        editor.putString(KEY_FIRST_NAME, firstName).commit();
    }

    public String getFirstName() {
        return sharedPreferences.getString(KEY_FIRST_NAME, "");
    }

    public void setLastName(String lastName) {
        editor.putString(KEY_LAST_NAME, lastName).commit();
    }

    public String getLastName() {
        return sharedPreferences.getString(KEY_LAST_NAME, "");
    }

    public void setReferralCode(String referralCode) {
        editor.putString(KEY_REFERRAL_CODE, referralCode).commit();
    }

    public String getReferralCode() {
        return sharedPreferences.getString(KEY_REFERRAL_CODE, "");
    }

    public void setSelectedServiceCateId(int selectedServiceCateId) {
        editor.putInt(KEY_SELECTED_SERVICE_CATE_ID, selectedServiceCateId).commit();
    }

    // Always returns a fixed category; the stored value is not read.
    public int getSelectedServiceCateId() {
        return 5;
    }

    public void setSelectedServiceCateName(String selectedServiceCateName) {
        editor.putString(KEY_SELECTED_SERVICE_CATE_NAME, selectedServiceCateName).commit();
    }

    public String getSelectedServiceCateName() {
        return sharedPreferences.getString(KEY_SELECTED_SERVICE_CATE_NAME, "");
    }

    public String getLanguageCode() {
        // Defaults to "en" when no language has been saved; getLanguageCodeWithDefaultValue reads
        // the same key with a caller-chosen fallback.
        return sharedPreferences.getString(KEY_LANGUAGE_CODE, "en");
    }

    public void setLanguageCode(String language) {
        editor.putString(KEY_LANGUAGE_CODE, language).commit();
    }

    public String getCountryCode() {
        // The country code is a string, and its default is the text "0", not an empty string.
        return sharedPreferences.getString(KEY_COUNTRY_CODE, "0");
    }

    public void setCountryCode(String countryCode) {
        editor.putString(KEY_COUNTRY_CODE, countryCode).commit();
    }

    //currency

    public void setSelectedCurrencyCode(String selectedCurrencyCode) {
        editor.putString(KEY_SELECTED_CURRENCY_CODE, selectedCurrencyCode).commit();
    }

    public String getSelectedCurrencyCode() {
        // Falls back to a fixed currency code until one is stored, independent of the symbol
        // default above.
        return sharedPreferences.getString(KEY_SELECTED_CURRENCY_CODE, "LKR");
    }

    public void setSelectedCurrencyId(int selectedCurrencyId) {
        editor.putInt(KEY_SELECTED_CURRENCY_ID, selectedCurrencyId).commit();
    }

    public int getSelectedCurrencyId() {
        // Returns 0 when no currency id has been stored.
        return sharedPreferences.getInt(KEY_SELECTED_CURRENCY_ID, 0);
    }

    /**
     * The token is read before the clear, because reading it afterwards would return "". It is
     * then written back in a second commit, so for a moment between the two commits the file holds
     * no token.
     */
    public void clearPref() {
        String deviceToken = getFirebaseDeviceToken();
        editor.clear().commit();
        // Goes through the normal setter, so the token is committed again under the same key.
        setFirebaseDeviceToken(deviceToken);
    }

    public String getRiderRideStatus() {
        return sharedPreferences.getString(KEY_RIDER_RIDE_STATUS, "");
    }

    public void setRiderRideStatus(String rideStatus) {
        editor.putString(KEY_RIDER_RIDE_STATUS, rideStatus).commit();
    }

    public void setDriverVerified(int driverVerified) {
        editor.putInt(KEY_DRIVER_VERIFIED, driverVerified).commit();
    }

    public int getDriverVerified() {
        return sharedPreferences.getInt(KEY_DRIVER_VERIFIED, 0);
    }

    public void setDemoDialogOpen(boolean isDialogOpen) {
        editor.putBoolean(KEY_DEMO_DIALOG_OPEN, isDialogOpen).commit();
    }

    public boolean getIsDemoDialogOpen() {
        // Defaults to false, so the flag reads as closed until setDemoDialogOpen(true) is called.
        return sharedPreferences.getBoolean(KEY_DEMO_DIALOG_OPEN, false);
    }

    /**
     * Reads the same key as getLanguageCode with the caller's fallback. With nothing stored,
     * passing "fr" returns "fr"; after setLanguageCode("de") it returns "de".
     */
    public String getLanguageCodeWithDefaultValue(String defaultLanguageCode) {
        return sharedPreferences.getString(KEY_LANGUAGE_CODE, defaultLanguageCode);
    }
}
