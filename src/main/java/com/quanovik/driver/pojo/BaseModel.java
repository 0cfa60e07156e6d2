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

	@SerializedName("driver_service")
	private String driverService;

	public int getStatus() {
		return status;
	}

	public int getMessageCode() {
		return messageCode;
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
			",driver_service = '" + driverService + '\'' + 
			"}";
	}
}
