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

	@SerializedName("message")
	private String message;

	@SerializedName("driver_id")
	private int driverId;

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

	public void setDriverId(int driverId) {
		this.driverId = driverId;
	}

	public int getDriverId() {
		return driverId;
	}

	@Override
	public String toString() {
		return 
			"ForgotPassReqPojo{" + 
			"status = '" + status + '\'' + 
			",message_code = '" + messageCode + '\'' + 
			",message = '" + message + '\'' + 
			",driver_id = '" + driverId + '\'' + 
			"}";
	}
}
