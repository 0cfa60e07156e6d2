/*
 * Holds a ride status reply that Gson fills through the @SerializedName keys. It carries the
 * ride's id, its service category, the driver's current status and three ride status codes, next
 * to the usual message code, message and status. The setters sit above the field declarations and
 * the getters below, which Java allows because member order does not matter. toString builds its
 * text through the getters, so it shows whatever the setters or Gson last stored.
 */
package com.quanovik.driver.pojo.updateRideStatus;

import com.google.gson.annotations.SerializedName;

public class UpdateRideStatusPojo{

	@SerializedName("message_code")
	private int messageCode;

	public void setDriverCurrentStatus(int driverCurrentStatus) {
		this.driverCurrentStatus = driverCurrentStatus;
	}

	@Override
	public String toString() {
		// Lists every field as name=value in one line; a null message prints as the word null.
		return "UpdateRideStatusPojo(messageCode=" + getMessageCode() + ", serviceCategoryId=" + getServiceCategoryId() + ", rideId=" + getRideId() + ", driverCurrentStatus=" + getDriverCurrentStatus() + ", message=" + getMessage() + ", status=" + getStatus() + ", rideStatus=" + getRideStatus() + ", rideCompletedStatus=" + getRideCompletedStatus() + ", rideCancelledStatus=" + getRideCancelledStatus() + ")";
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setMessageCode(int messageCode) {
		this.messageCode = messageCode;
	}

	public void setRideCancelledStatus(int rideCancelledStatus) {
		this.rideCancelledStatus = rideCancelledStatus;
	}

	public void setRideCompletedStatus(int rideCompletedStatus) {
		this.rideCompletedStatus = rideCompletedStatus;
	}

	public void setRideId(int rideId) {
		this.rideId = rideId;
	}

	public void setRideStatus(int rideStatus) {
		this.rideStatus = rideStatus;
	}

	public void setServiceCategoryId(int serviceCategoryId) {
		this.serviceCategoryId = serviceCategoryId;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	@SerializedName("service_category_id")
	private int serviceCategoryId;

	@SerializedName("ride_id")
	private int rideId;

	@SerializedName("driver_current_status")
	private int driverCurrentStatus;

	@SerializedName("message")
	private String message;

	@SerializedName("status")
	private int status;

	/**
	 * The three ride codes arrive as separate ints; a key absent from the reply reads back as 0
	 * through its getter, the same as a 0 the server actually sent.
	 */
	@SerializedName("ride_status")
	private int rideStatus;

	@SerializedName("ride_completed_status")
	private int rideCompletedStatus;

	@SerializedName("ride_cancelled_status")
	private int rideCancelledStatus;

	public int getMessageCode(){
		return messageCode;
	}

	public int getServiceCategoryId(){
		return serviceCategoryId;
	}

	public int getRideId(){
		return rideId;
	}

	public int getDriverCurrentStatus(){
		return driverCurrentStatus;
	}

	public String getMessage(){
		return message;
	}

	public int getStatus(){
		return status;
	}

	public int getRideStatus(){
		return rideStatus;
	}

	public int getRideCompletedStatus(){
		return rideCompletedStatus;
	}

	public int getRideCancelledStatus(){
		return rideCancelledStatus;
	}
}
