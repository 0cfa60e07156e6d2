package com.quanovik.driver.pojo.rideHistory;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The driver's ride history with totals computed from those rides. ride_history is empty, not null,
 * when the driver has no rides.
 */
public class RideHistoryPojo {

	@SerializedName("status")
	private int status;

	@SerializedName("message_code")
	private int messageCode;

	@SerializedName("message")
	private String message;

	@SerializedName("total_revenues")
	private double totalRevenues;

	@SerializedName("completed_ride")
	private int completedRide;

	@SerializedName("total_ride")
	private int totalRide;

	@SerializedName("cancelled_ride")
	private int cancelledRide;

	@SerializedName("ride_history")
	private List<RideHistoryItem> rideHistory;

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

	public void setTotalRevenues(double totalRevenues) {
		this.totalRevenues = totalRevenues;
	}

	public double getTotalRevenues() {
		return totalRevenues;
	}

	public void setCompletedRide(int completedRide) {
		this.completedRide = completedRide;
	}

	public int getCompletedRide() {
		return completedRide;
	}

	public void setTotalRide(int totalRide) {
		this.totalRide = totalRide;
	}

	public int getTotalRide() {
		return totalRide;
	}

	public void setCancelledRide(int cancelledRide) {
		this.cancelledRide = cancelledRide;
	}

	public int getCancelledRide() {
		return cancelledRide;
	}

	public void setRideHistory(List<RideHistoryItem> rideHistory) {
		this.rideHistory = rideHistory;
	}

	public List<RideHistoryItem> getRideHistory() {
		return rideHistory;
	}

	@Override
	public String toString() {
		return 
			"RideHistoryPojo{" + 
			"status = '" + status + '\'' + 
			",message_code = '" + messageCode + '\'' + 
			",message = '" + message + '\'' + 
			",total_revenues = '" + totalRevenues + '\'' + 
			",completed_ride = '" + completedRide + '\'' + 
			",total_ride = '" + totalRide + '\'' + 
			",cancelled_ride = '" + cancelledRide + '\'' + 
			",ride_history = '" + rideHistory + '\'' + 
			"}";
	}
}
