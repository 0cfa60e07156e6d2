package com.quanovik.driver.pojo.forgotChangePass;

import com.google.gson.annotations.SerializedName;

/**
 * Answer to the change step of a password reset: the driver's whole profile and a new access token,
 * stored as the logged-in session. Absent keys leave ints at 0 and strings at null.
 */
public class ForgotChangePassPojo {

	@SerializedName("status")
	private int status;

	@SerializedName("message_code")
	private int messageCode;

	@SerializedName("message")
	private String message;

	@SerializedName("driver_id")
	private int driverId;

	@SerializedName("access_token")
	private String accessToken;

	@SerializedName("driver_service_id")
	private int driverServiceId;

	/**
	 * 0 and 3 wait for approval, 1 is approved, 4 still needs a vehicle.
	 */
	@SerializedName("service_status")
	private int serviceStatus;

	@SerializedName("name")
	private String name;

	@SerializedName("email")
	private String email;

	@SerializedName("login_type")
	private String loginType;

	@SerializedName("profile_image")
	private String profileImage;

	@SerializedName("gender")
	private int gender;

	@SerializedName("contact_number")
	private String contactNumber;

	/**
	 * 0 offline, 1 online, 2 on a ride.
	 */
	@SerializedName("driver_current_status")
	private int driverCurrentStatus;

	@SerializedName("driver_service")
	private String driverService;

	@SerializedName("vehicle_type_icon")
	private String vehicleTypeIcon;

	@SerializedName("vehicle_type_name")
	private String vehicleTypeName;

	@SerializedName("service_category_id")
	private int serviceCategoryId;

	/**
	 * 1 when the driver's email is verified.
	 */
	@SerializedName("driver_verified")
	private int driverVerified;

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

	public void setAccessToken(String accessToken) {
		this.accessToken = accessToken;
	}

	public String getAccessToken() {
		return accessToken;
	}

	public void setDriverServiceId(int driverServiceId) {
		this.driverServiceId = driverServiceId;
	}

	public int getDriverServiceId() {
		return driverServiceId;
	}

	public void setServiceStatus(int serviceStatus) {
		this.serviceStatus = serviceStatus;
	}

	public int getServiceStatus() {
		return serviceStatus;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getEmail() {
		return email;
	}

	public void setLoginType(String loginType) {
		this.loginType = loginType;
	}

	public String getLoginType() {
		return loginType;
	}

	public void setProfileImage(String profileImage) {
		this.profileImage = profileImage;
	}

	public String getProfileImage() {
		return profileImage;
	}

	public void setGender(int gender) {
		this.gender = gender;
	}

	public int getGender() {
		return gender;
	}

	public void setContactNumber(String contactNumber) {
		this.contactNumber = contactNumber;
	}

	public String getContactNumber() {
		return contactNumber;
	}

	public void setDriverCurrentStatus(int driverCurrentStatus) {
		this.driverCurrentStatus = driverCurrentStatus;
	}

	public int getDriverCurrentStatus() {
		return driverCurrentStatus;
	}

	public void setDriverService(String driverService) {
		this.driverService = driverService;
	}

	public String getDriverService() {
		return driverService;
	}

	public void setVehicleTypeIcon(String vehicleTypeIcon) {
		this.vehicleTypeIcon = vehicleTypeIcon;
	}

	public String getVehicleTypeIcon() {
		return vehicleTypeIcon;
	}

	public void setVehicleTypeName(String vehicleTypeName) {
		this.vehicleTypeName = vehicleTypeName;
	}

	public String getVehicleTypeName() {
		return vehicleTypeName;
	}

	public void setServiceCategoryId(int serviceCategoryId) {
		this.serviceCategoryId = serviceCategoryId;
	}

	public int getServiceCategoryId() {
		return serviceCategoryId;
	}

	public void setDriverVerified(int driverVerified) {
		this.driverVerified = driverVerified;
	}

	public int getDriverVerified() {
		return driverVerified;
	}

	@Override
	public String toString() {
		return 
			"ForgotChangePassPojo{" + 
			"status = '" + status + '\'' + 
			",message_code = '" + messageCode + '\'' + 
			",message = '" + message + '\'' + 
			",driver_id = '" + driverId + '\'' + 
			",access_token = '" + accessToken + '\'' + 
			",driver_service_id = '" + driverServiceId + '\'' + 
			",service_status = '" + serviceStatus + '\'' + 
			",name = '" + name + '\'' + 
			",email = '" + email + '\'' + 
			",login_type = '" + loginType + '\'' + 
			",profile_image = '" + profileImage + '\'' + 
			",gender = '" + gender + '\'' + 
			",contact_number = '" + contactNumber + '\'' + 
			",driver_current_status = '" + driverCurrentStatus + '\'' + 
			",driver_service = '" + driverService + '\'' + 
			",vehicle_type_icon = '" + vehicleTypeIcon + '\'' + 
			",vehicle_type_name = '" + vehicleTypeName + '\'' + 
			",service_category_id = '" + serviceCategoryId + '\'' + 
			",driver_verified = '" + driverVerified + '\'' + 
			"}";
	}
}
