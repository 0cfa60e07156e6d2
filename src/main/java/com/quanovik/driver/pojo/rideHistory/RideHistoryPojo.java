/*
 * Gson maps the history response onto this object: a status and message code to check first, the
 * summary counts and revenue, then the RideHistoryItem rows. The getters only expose what was
 * parsed.
 */
package com.quanovik.driver.pojo.rideHistory;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The driver's ride history with totals computed from those rides. ride_history is empty, not null,
 * when the driver has no rides.
 */
public class RideHistoryPojo {

	/**
	 * Meant for CommonUtil.isApiStatus, where 1 is success and 4 an expired session; messageCode
	 * goes to CommonUtil.getApiMsg as an index into api_messages.
	 */
	@SerializedName("status")
	private int status;

	@SerializedName("message_code")
	private int messageCode;

	@SerializedName("total_revenues")
	private double totalRevenues;

	@SerializedName("completed_ride")
	private int completedRide;

	@SerializedName("total_ride")
	private int totalRide;

	@SerializedName("cancelled_ride")
	private int cancelledRide;

	/**
	 * Gson leaves this null if the key is missing from the response, so it is empty only when the
	 * server sends an empty array.
	 */
	@SerializedName("ride_history")
	private List<RideHistoryItem> rideHistory;

	public int getStatus() {
		return status;
	}

	public int getMessageCode() {
		return messageCode;
	}

	public double getTotalRevenues() {
		return totalRevenues;
	}

	public int getCompletedRide() {
		return completedRide;
	}

	public int getTotalRide() {
		return totalRide;
	}

	public int getCancelledRide() {
		return cancelledRide;
	}

	public List<RideHistoryItem> getRideHistory() {
		return rideHistory;
	}

	@Override
	public String toString() {
		// Each item prints through its own toString, inside the quotes of ride_history.
		return 
			"RideHistoryPojo{" + 
			"status = '" + status + '\'' + 
			",message_code = '" + messageCode + '\'' + 
			",total_revenues = '" + totalRevenues + '\'' + 
			",completed_ride = '" + completedRide + '\'' + 
			",total_ride = '" + totalRide + '\'' + 
			",cancelled_ride = '" + cancelledRide + '\'' + 
			",ride_history = '" + rideHistory + '\'' + 
			"}";
	}
}
