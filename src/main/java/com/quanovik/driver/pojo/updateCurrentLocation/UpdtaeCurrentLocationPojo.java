/*
 * Carries a JSON reply that Gson maps onto these private fields by their @SerializedName keys: a
 * message code, the driver's current status, a message text and a status. Each field has a plain
 * getter and setter. toString prints driver_current_status, message and status. A key missing from
 * the reply leaves its int field at 0 and message at null.
 */
package com.quanovik.driver.pojo.updateCurrentLocation;

import com.google.gson.annotations.SerializedName;

public class UpdtaeCurrentLocationPojo{

	@SerializedName("message_code")
	private int messageCode;

	@SerializedName("driver_current_status")
	private int driverCurrentStatus;

	@SerializedName("message")
	private String message;

	@SerializedName("status")
	private int status;

	public int getMessageCode(){
		return messageCode;
	}

	public void setMessageCode(int messageCode){
		this.messageCode = messageCode;
	}

	public void setDriverCurrentStatus(int driverCurrentStatus){
		this.driverCurrentStatus = driverCurrentStatus;
	}

	public int getDriverCurrentStatus(){
		return driverCurrentStatus;
	}

	public void setMessage(String message){
		this.message = message;
	}

	public String getMessage(){
		return message;
	}

	public void setStatus(int status){
		this.status = status;
	}

	public int getStatus(){
		return status;
	}

	@Override
	public String toString(){
		return 
			"UpdtaeCurrentLocationPojo{" + 
			"driver_current_status = '" + driverCurrentStatus + '\'' + 
			",message = '" + message + '\'' + 
			",status = '" + status + '\'' + 
			"}";
		}
}
