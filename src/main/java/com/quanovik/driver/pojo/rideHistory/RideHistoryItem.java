/*
 * Gson fills these fields from one JSON object of the history list, matching each field to its
 * @SerializedName key. The class only exposes them through getters and prints them in toString.
 */
package com.quanovik.driver.pojo.rideHistory;

import com.google.gson.annotations.SerializedName;

/**
 * One ride of the history list. ride_date_time is "yyyy-MM-dd HH:mm:ss"; ride_type 1 is a scheduled ride.
 */
public class RideHistoryItem {

	/**
	 * A key missing from the response leaves its field at the Java default: 0 for the numeric
	 * fields and null for the strings. Callers must check the strings before use.
	 */
	@SerializedName("ride_id")
	private int rideId;

	@SerializedName("service_category_id")
	private int serviceCategoryId;

	@SerializedName("service_category_icon")
	private String serviceCategoryIcon;

	@SerializedName("store_name")
	private String storeName;

	@SerializedName("ride_date")
	private String rideDate;

	@SerializedName("ride_time")
	private String rideTime;

	@SerializedName("ride_date_time")
	private String rideDateTime;

	/**
	 * Kept as a double; CommonUtil.getAmountWithCurrency shows such a value with two decimals,
	 * e.g. 12.5 as "12.50".
	 */
	@SerializedName("ride_amount")
	private double rideAmount;

	@SerializedName("ride_status")
	private int rideStatus;

	@SerializedName("ride_type")
	private int rideType;

	public int getRideId() {
		return rideId;
	}

	public int getServiceCategoryId() {
		return serviceCategoryId;
	}

	public String getServiceCategoryIcon() {
		return serviceCategoryIcon;
	}

	public String getStoreName() {
		return storeName;
	}

	public String getRideDate() {
		return rideDate;
	}

	public String getRideTime() {
		return rideTime;
	}

	public String getRideDateTime() {
		return rideDateTime;
	}

	public double getRideAmount() {
		return rideAmount;
	}

	public int getRideStatus() {
		return rideStatus;
	}

	public int getRideType() {
		return rideType;
	}

	@Override
	public String toString() {
		// Every value sits in single quotes under its JSON key, numbers and nulls included, e.g.
		// store_name = 'null' when that key was absent.
		return 
			"RideHistoryItem{" + 
			"ride_id = '" + rideId + '\'' + 
			",service_category_id = '" + serviceCategoryId + '\'' + 
			",service_category_icon = '" + serviceCategoryIcon + '\'' + 
			",store_name = '" + storeName + '\'' + 
			",ride_date = '" + rideDate + '\'' + 
			",ride_time = '" + rideTime + '\'' + 
			",ride_date_time = '" + rideDateTime + '\'' + 
			",ride_amount = '" + rideAmount + '\'' + 
			",ride_status = '" + rideStatus + '\'' + 
			",ride_type = '" + rideType + '\'' + 
			"}";
	}
}
