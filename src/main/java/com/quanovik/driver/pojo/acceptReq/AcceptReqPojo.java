/*
 * Gson fills these fields from the acceptRequest reply by their @SerializedName keys. Absent keys
 * leave the ints at 0 and rideDetails null, so getRideDetails can return null.
 */
package com.quanovik.driver.pojo.acceptReq;

import com.google.gson.annotations.SerializedName;

/**
 * Answer to accepting a request: the driver's new current status and the ride it became.
 */
public class AcceptReqPojo {

	@SerializedName("status")
	private int status;

	@SerializedName("message_code")
	private int messageCode;

	@SerializedName("driver_current_status")
	private int driverCurrentStatus;

	/**
	 * A nested JSON object parsed as a RideDetails, which RideActivity can receive as its
	 * keyAcceptedRideDetails extra.
	 */
	@SerializedName("ride_details")
	private RideDetails rideDetails;

	public int getStatus() {
		return status;
	}

	public int getMessageCode() {
		return messageCode;
	}

	public int getDriverCurrentStatus() {
		return driverCurrentStatus;
	}

	public RideDetails getRideDetails() {
		return rideDetails;
	}

	@Override
	public String toString() {
		return 
			"AcceptReqPojo{" + 
			"status = '" + status + '\'' + 
			",message_code = '" + messageCode + '\'' + 
			",driver_current_status = '" + driverCurrentStatus + '\'' + 
			",ride_details = '" + rideDetails + '\'' + 
			"}";
	}
}
