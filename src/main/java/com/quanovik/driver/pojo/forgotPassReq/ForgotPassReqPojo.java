package com.quanovik.driver.pojo.forgotPassReq;

import com.google.gson.annotations.SerializedName;

/**
 * Answer to a reset request: the id of the driver the OTP was sent to, which the change step sends back.
 */
public class ForgotPassReqPojo {

	@SerializedName("status")
	private int status;

	@SerializedName("message_code")
	private int messageCode;

	@SerializedName("driver_id")
	private int driverId;

	public int getStatus() {
		return status;
	}

	public int getMessageCode() {
		return messageCode;
	}

	public int getDriverId() {
		return driverId;
	}
}
