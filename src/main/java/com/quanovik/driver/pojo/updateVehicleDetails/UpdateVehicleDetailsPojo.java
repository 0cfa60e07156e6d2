/*
 * Maps a vehicle details reply onto fields that Gson fills by their @SerializedName keys: the
 * vehicle's type, colour, seats, accessibility value, maker, model, plate, model year and
 * supported weight, along with message code, message and status. Each getter and setter only reads
 * or stores its field, with no checks. toString reports eleven of the fields and skips
 * messageCode, vehicleTypeName and vehicleTypIcon.
 */
package com.quanovik.driver.pojo.updateVehicleDetails;

import com.google.gson.annotations.SerializedName;

public class UpdateVehicleDetailsPojo{

	@SerializedName("message_code")
	private int messageCode;

	@SerializedName("vehicle_type_name")
	private String vehicleTypeName;

	/**
	 * The field name differs from its JSON key. Gson goes by the annotation, so renaming the field
	 * or its accessors keeps the mapping, while changing the key string breaks it.
	 */
	@SerializedName("vehicle_type_icon")
	private String vehicleTypIcon;

	public String getVehicleTypeName() {
		return vehicleTypeName;
	}

	public void setVehicleTypeName(String vehicleTypeName) {
		this.vehicleTypeName = vehicleTypeName;
	}

	public String getVehicleTypIcon() {
		return vehicleTypIcon;
	}

	public void setVehicleTypIcon(String vehicleTypIcon) {
		this.vehicleTypIcon = vehicleTypIcon;
	}

	public int getMessageCode() {
		return messageCode;
	}

	public void setMessageCode(int messageCode) {
		this.messageCode = messageCode;
	}

	@SerializedName("vehicle_color")
	private String vehicleColor;

	/**
	 * The type id is kept as a String, although the seat count and accessibility value are ints,
	 * so callers that compare it with numeric ids have to parse it.
	 */
	@SerializedName("vehicle_type_id")
	private String vehicleTypeId;

	@SerializedName("no_of_seat")
	private int noOfSeat;

	/**
	 * Stored as an int code rather than a boolean; Gson reads the JSON number into it, and a
	 * missing key leaves 0.
	 */
	@SerializedName("handicap_accessibility")
	private int handicapAccessibility;

	@SerializedName("manufacture_name")
	private String manufactureName;

	@SerializedName("model_name")
	private String modelName;

	@SerializedName("vehicle_plat_no")
	private String vehiclePlatNo;

	/**
	 * Model year and supported weight are Strings, so they hold whatever text the server sends,
	 * with no parsing here.
	 */
	@SerializedName("model_year")
	private String modelYear;

	@SerializedName("message")
	private String message;

	@SerializedName("support_weight")
	private String supportWeight;

	@SerializedName("status")
	private int status;

	public void setVehicleColor(String vehicleColor){
		this.vehicleColor = vehicleColor;
	}

	public String getVehicleColor(){
		return vehicleColor;
	}

	public void setVehicleTypeId(String vehicleTypeId){
		this.vehicleTypeId = vehicleTypeId;
	}

	public String getVehicleTypeId(){
		return vehicleTypeId;
	}

	public void setNoOfSeat(int noOfSeat){
		this.noOfSeat = noOfSeat;
	}

	public int getNoOfSeat(){
		return noOfSeat;
	}

	public void setHandicapAccessibility(int handicapAccessibility){
		this.handicapAccessibility = handicapAccessibility;
	}

	public int getHandicapAccessibility(){
		return handicapAccessibility;
	}

	public void setManufactureName(String manufactureName){
		this.manufactureName = manufactureName;
	}

	public String getManufactureName(){
		return manufactureName;
	}

	public void setModelName(String modelName){
		this.modelName = modelName;
	}

	public String getModelName(){
		return modelName;
	}

	public void setVehiclePlatNo(String vehiclePlatNo){
		this.vehiclePlatNo = vehiclePlatNo;
	}

	public String getVehiclePlatNo(){
		return vehiclePlatNo;
	}

	public void setModelYear(String modelYear){
		this.modelYear = modelYear;
	}

	public String getModelYear(){
		return modelYear;
	}

	public void setMessage(String message){
		this.message = message;
	}

	public String getMessage(){
		return message;
	}

	public void setSupportWeight(String supportWeight){
		this.supportWeight = supportWeight;
	}

	public String getSupportWeight(){
		return supportWeight;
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
			"UpdateVehicleDetailsPojo{" + 
			"vehicle_color = '" + vehicleColor + '\'' + 
			",vehicle_type_id = '" + vehicleTypeId + '\'' + 
			",no_of_seat = '" + noOfSeat + '\'' + 
			",handicap_accessibility = '" + handicapAccessibility + '\'' + 
			",manufacture_name = '" + manufactureName + '\'' + 
			",model_name = '" + modelName + '\'' + 
			",vehicle_plat_no = '" + vehiclePlatNo + '\'' + 
			",model_year = '" + modelYear + '\'' + 
			",message = '" + message + '\'' + 
			",support_weight = '" + supportWeight + '\'' + 
			",status = '" + status + '\'' + 
			"}";
		}
}
