package com.quanovik.driver.pojo;

import com.google.gson.annotations.SerializedName;

/**
 * The common answer of calls that return no data of their own. driver_service is only filled by the
 * language and currency update: the driver's service names in the newly chosen language.
 */
public class BaseModel {

	@SerializedName("status")
	private int status;

	@SerializedName("message_code")
	private int messageCode;

	@SerializedName("message")
	private String message;

	@SerializedName("driver_service")
	private String driverService;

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

	public void setDriverService(String driverService) {
		this.driverService = driverService;
	}

	public String getDriverService() {
		return driverService;
	}

	@Override
	public String toString() {
		return 
			"BaseModel{" + 
			"status = '" + status + '\'' + 
			",message_code = '" + messageCode + '\'' + 
			",message = '" + message + '\'' + 
			",driver_service = '" + driverService + '\'' + 
			"}";
	}
}
