/*
 * Gson fills the four fields from the ride_details object, and the getters only read them; Java
 * serialization lets a whole instance travel inside an Intent.
 */
package com.quanovik.driver.pojo.acceptReq;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The ride an accepted request became. Serializable, so it can be handed to the ride screen as an extra.
 */
public class RideDetails implements Serializable {

	/**
	 * Pinned so the stream identity does not follow the class shape; without it, Java computes one
	 * from the fields and methods.
	 */
	private static final long serialVersionUID = 1L;

	@SerializedName("ride_id")
	private int rideId;

	@SerializedName("service_category_id")
	private int serviceCategoryId;

	@SerializedName("pickup_address")
	private String pickupAddress;

	@SerializedName("destination_address")
	private String destinationAddress;

	/**
	 * Returns 0 when ride_id is absent, and RideActivity then shows 0 as the ride id.
	 */
	public int getRideId() {
		return rideId;
	}

	public int getServiceCategoryId() {
		return serviceCategoryId;
	}

	public String getPickupAddress() {
		return pickupAddress;
	}

	public String getDestinationAddress() {
		return destinationAddress;
	}

	@Override
	public String toString() {
		return 
			"RideDetails{" + 
			"ride_id = '" + rideId + '\'' + 
			",service_category_id = '" + serviceCategoryId + '\'' + 
			",pickup_address = '" + pickupAddress + '\'' + 
			",destination_address = '" + destinationAddress + '\'' + 
			"}";
	}
}
