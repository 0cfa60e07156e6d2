/*
 * Gson fills these private fields from the forgotPasswordChange reply by their @SerializedName
 * keys, and only getters read them back. status and message_code describe the outcome. driver_id,
 * access_token and driver_service_id form the session that the ApiInterface calls send, and the
 * rest are profile and vehicle values.
 */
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

	/**
	 * The reset's own driver_id, echoed back; later calls send it together with the token.
	 */
	@SerializedName("driver_id")
	private int driverId;

	/**
	 * Sent as access_token alongside driver_id on the later driver calls.
	 */
	@SerializedName("access_token")
	private String accessToken;

	/**
	 * Passed as driver_service_id to most ApiInterface calls, such as the location, ride and
	 * vehicle ones.
	 */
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

	/**
	 * May be null or empty; ProfileActivity asks Glide for a picture only when its stored value is
	 * non-empty.
	 */
	@SerializedName("profile_image")
	private String profileImage;

	@SerializedName("gender")
	private int gender;

	/**
	 * Kept as a String, the same form that forgotPasswordRequest takes as contact_number.
	 */
	@SerializedName("contact_number")
	private String contactNumber;

	/**
	 * 0 offline, 1 online, 2 on a ride.
	 */
	@SerializedName("driver_current_status")
	private int driverCurrentStatus;

	/**
	 * Per BaseModel, the language and currency update sends these service names back in the new
	 * language.
	 */
	@SerializedName("driver_service")
	private String driverService;

	@SerializedName("vehicle_type_icon")
	private String vehicleTypeIcon;

	@SerializedName("vehicle_type_name")
	private String vehicleTypeName;

	/**
	 * The same id that acceptRequest takes as service_category_id.
	 */
	@SerializedName("service_category_id")
	private int serviceCategoryId;

	/**
	 * 1 when the driver's email is verified.
	 */
	@SerializedName("driver_verified")
	private int driverVerified;

	public int getStatus() {
		return status;
	}

	public int getMessageCode() {
		return messageCode;
	}

	public int getDriverId() {
		return driverId;
	}

	public String getAccessToken() {
		return accessToken;
	}

	public int getDriverServiceId() {
		return driverServiceId;
	}

	public int getServiceStatus() {
		return serviceStatus;
	}

	public String getName() {
		return name;
	}

	public String getEmail() {
		return email;
	}

	public String getLoginType() {
		return loginType;
	}

	public String getProfileImage() {
		return profileImage;
	}

	public int getGender() {
		return gender;
	}

	public String getContactNumber() {
		return contactNumber;
	}

	public int getDriverCurrentStatus() {
		return driverCurrentStatus;
	}

	public String getDriverService() {
		return driverService;
	}

	public String getVehicleTypeIcon() {
		return vehicleTypeIcon;
	}

	public String getVehicleTypeName() {
		return vehicleTypeName;
	}

	public int getServiceCategoryId() {
		return serviceCategoryId;
	}

	public int getDriverVerified() {
		return driverVerified;
	}

	/**
	 * Concatenates every field in declaration order, access_token included.
	 */
	@Override
	public String toString() {
		return 
			"ForgotChangePassPojo{" + 
			"status = '" + status + '\'' + 
			",message_code = '" + messageCode + '\'' + 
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
