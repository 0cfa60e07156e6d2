package com.quanovik.driver.pojo.acceptReq;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The ride an accepted request became. Serializable, so it can be handed to the ride screen as an extra.
 */
public class RideDetails implements Serializable {

	private static final long serialVersionUID = 1L;

	@SerializedName("ride_id")
	private int rideId;

	@SerializedName("service_category_id")
	private int serviceCategoryId;

	@SerializedName("store_name")
	private String storeName;

	@SerializedName("pickup_address")
	private String pickupAddress;

	@SerializedName("pickup_lat_long")
	private String pickupLatLong;

	@SerializedName("destination_address")
	private String destinationAddress;

	@SerializedName("destination_lat_long")
	private String destinationLatLong;

	@SerializedName("ride_amount")
	private double rideAmount;

	@SerializedName("payment_type")
	private int paymentType;

	@SerializedName("ride_status")
	private int rideStatus;

	@SerializedName("ride_date_time")
	private String rideDateTime;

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

	public void setStoreName(String storeName) {
		this.storeName = storeName;
	}

	public String getStoreName() {
		return storeName;
	}

	public void setPickupAddress(String pickupAddress) {
		this.pickupAddress = pickupAddress;
	}

	public String getPickupAddress() {
		return pickupAddress;
	}

	public void setPickupLatLong(String pickupLatLong) {
		this.pickupLatLong = pickupLatLong;
	}

	public String getPickupLatLong() {
		return pickupLatLong;
	}

	public void setDestinationAddress(String destinationAddress) {
		this.destinationAddress = destinationAddress;
	}

	public String getDestinationAddress() {
		return destinationAddress;
	}

	public void setDestinationLatLong(String destinationLatLong) {
		this.destinationLatLong = destinationLatLong;
	}

	public String getDestinationLatLong() {
		return destinationLatLong;
	}

	public void setRideAmount(double rideAmount) {
		this.rideAmount = rideAmount;
	}

	public double getRideAmount() {
		return rideAmount;
	}

	public void setPaymentType(int paymentType) {
		this.paymentType = paymentType;
	}

	public int getPaymentType() {
		return paymentType;
	}

	public void setRideStatus(int rideStatus) {
		this.rideStatus = rideStatus;
	}

	public int getRideStatus() {
		return rideStatus;
	}

	public void setRideDateTime(String rideDateTime) {
		this.rideDateTime = rideDateTime;
	}

	public String getRideDateTime() {
		return rideDateTime;
	}

	@Override
	public String toString() {
		return 
			"RideDetails{" + 
			"ride_id = '" + rideId + '\'' + 
			",service_category_id = '" + serviceCategoryId + '\'' + 
			",store_name = '" + storeName + '\'' + 
			",pickup_address = '" + pickupAddress + '\'' + 
			",pickup_lat_long = '" + pickupLatLong + '\'' + 
			",destination_address = '" + destinationAddress + '\'' + 
			",destination_lat_long = '" + destinationLatLong + '\'' + 
			",ride_amount = '" + rideAmount + '\'' + 
			",payment_type = '" + paymentType + '\'' + 
			",ride_status = '" + rideStatus + '\'' + 
			",ride_date_time = '" + rideDateTime + '\'' + 
			"}";
	}
}
