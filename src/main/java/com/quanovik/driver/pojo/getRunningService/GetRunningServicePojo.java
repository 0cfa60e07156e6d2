package com.quanovik.driver.pojo.getRunningService;

import com.google.gson.annotations.SerializedName;

/**
 * The driver's state as the splash routes it: status 0 nothing running, 1 a ride in progress (ride
 * fields filled), 3 blocked (message shown), 4 session expired, 6 no vehicle, 7 and 8 awaiting approval.
 */
public class GetRunningServicePojo {

	@SerializedName("status")
	private int status;

	@SerializedName("message_code")
	private int messageCode;

	@SerializedName("message")
	private String message;

	@SerializedName("ride_service_cat_id")
	private int rideServiceCatId;

	@SerializedName("ride_id")
	private int rideId;

	@SerializedName("ride_status")
	private int rideStatus;

	public void setStatus(int status) {
		this.status = status;
	}

	public int getStatus() {
		return status;
	}

	public void setMessageCode(int messageCode) {
		this.messageCode = messageCode;
	}

	public int getMessageCode() {
		return messageCode;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public String getMessage() {
		return message;
	}

	public void setRideServiceCatId(int rideServiceCatId) {
		this.rideServiceCatId = rideServiceCatId;
	}

	public int getRideServiceCatId() {
		return rideServiceCatId;
	}

	public void setRideId(int rideId) {
		this.rideId = rideId;
	}

	public int getRideId() {
		return rideId;
	}

	public void setRideStatus(int rideStatus) {
		this.rideStatus = rideStatus;
	}

	public int getRideStatus() {
		return rideStatus;
	}

	@Override
	public String toString() {
		return 
			"GetRunningServicePojo{" + 
			"status = '" + status + '\'' + 
			",message_code = '" + messageCode + '\'' + 
			",message = '" + message + '\'' + 
			",ride_service_cat_id = '" + rideServiceCatId + '\'' + 
			",ride_id = '" + rideId + '\'' + 
			",ride_status = '" + rideStatus + '\'' + 
			"}";
	}
}
