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

	@SerializedName("message")
	private String message;

	@SerializedName("driver_current_status")
	private int driverCurrentStatus;

	@SerializedName("ride_details")
	private RideDetails rideDetails;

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

	public void setDriverCurrentStatus(int driverCurrentStatus) {
		this.driverCurrentStatus = driverCurrentStatus;
	}

	public int getDriverCurrentStatus() {
		return driverCurrentStatus;
	}

	public void setRideDetails(RideDetails rideDetails) {
		this.rideDetails = rideDetails;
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
			",message = '" + message + '\'' + 
			",driver_current_status = '" + driverCurrentStatus + '\'' + 
			",ride_details = '" + rideDetails + '\'' + 
			"}";
	}
}
