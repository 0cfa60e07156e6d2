package com.quanovik.driver.pojo.rideHistory;

import com.google.gson.annotations.SerializedName;

/**
 * One ride of the history list. ride_date_time is "yyyy-MM-dd HH:mm:ss"; ride_type 1 is a scheduled ride.
 */
public class RideHistoryItem {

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

	@SerializedName("ride_amount")
	private double rideAmount;

	@SerializedName("ride_status")
	private int rideStatus;

	@SerializedName("ride_type")
	private int rideType;

	public void setRideId(int rideId) {
		this.rideId = rideId;
	}

	public int getRideId() {
		return rideId;
	}

	public void setServiceCategoryId(int serviceCategoryId) {
		this.serviceCategoryId = serviceCategoryId;
	}

	public int getServiceCategoryId() {
		return serviceCategoryId;
	}

	public void setServiceCategoryIcon(String serviceCategoryIcon) {
		this.serviceCategoryIcon = serviceCategoryIcon;
	}

	public String getServiceCategoryIcon() {
		return serviceCategoryIcon;
	}

	public void setStoreName(String storeName) {
		this.storeName = storeName;
	}

	public String getStoreName() {
		return storeName;
	}

	public void setRideDate(String rideDate) {
		this.rideDate = rideDate;
	}

	public String getRideDate() {
		return rideDate;
	}

	public void setRideTime(String rideTime) {
		this.rideTime = rideTime;
	}

	public String getRideTime() {
		return rideTime;
	}

	public void setRideDateTime(String rideDateTime) {
		this.rideDateTime = rideDateTime;
	}

	public String getRideDateTime() {
		return rideDateTime;
	}

	public void setRideAmount(double rideAmount) {
		this.rideAmount = rideAmount;
	}

	public double getRideAmount() {
		return rideAmount;
	}

	public void setRideStatus(int rideStatus) {
		this.rideStatus = rideStatus;
	}

	public int getRideStatus() {
		return rideStatus;
	}

	public void setRideType(int rideType) {
		this.rideType = rideType;
	}

	public int getRideType() {
		return rideType;
	}

	@Override
	public String toString() {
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
