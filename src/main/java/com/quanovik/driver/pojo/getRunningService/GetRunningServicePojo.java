package com.quanovik.driver.pojo.getRunningService;

import com.google.gson.annotations.SerializedName;

/**
 * The driver's state as the splash routes it: status 0 nothing running, 1 a ride in progress (ride
 * fields filled), 3 blocked (message shown), 4 session expired, 6 no vehicle, 7 and 8 awaiting approval.
 */
public class GetRunningServicePojo {

	@SerializedName("status")
	private int status;

	@SerializedName("message")
	private String message;

	@SerializedName("ride_service_cat_id")
	private int rideServiceCatId;

	@SerializedName("ride_id")
	private int rideId;

	@SerializedName("ride_status")
	private int rideStatus;

	public int getStatus() {
		return status;
	}

	public String getMessage() {
		return message;
	}

	public int getRideServiceCatId() {
		return rideServiceCatId;
	}

	public int getRideId() {
		return rideId;
	}

	public int getRideStatus() {
		return rideStatus;
	}
}
