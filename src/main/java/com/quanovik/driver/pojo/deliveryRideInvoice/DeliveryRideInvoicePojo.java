/*
 * Maps a delivery ride invoice reply through Gson. Lombok's @Getter, @Setter and @ToString
 * generate a getter and setter for every field and a toString that uses Java field names rather
 * than JSON keys.
 */
package com.quanovik.driver.pojo.deliveryRideInvoice;

import com.google.gson.annotations.SerializedName;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class DeliveryRideInvoicePojo {

	@SerializedName("message_code")
	private int messageCode;

	@SerializedName("ride_id")
	private int rideId;

	@SerializedName("total_pay")
	private double totalPay;

	@SerializedName("ride_date")
	private String rideDate;

	@SerializedName("payment_type")
	private int paymentType;

	/**
	 * An int field, so Gson accepts 12.0 but fails to parse 12.5.
	 */
	@SerializedName("delivery_cost")
	private int deliveryCost;

	@SerializedName("destination_address")
	private String destinationAddress;

	@SerializedName("pickup_address")
	private String pickupAddress;

	@SerializedName("ride_no")
	private String rideNo;

	@SerializedName("message")
	private String message;

	@SerializedName("status")
	private int status;

    @SerializedName("driver_pay_settle_status")
    private int driverPaySettleStatus;
}
