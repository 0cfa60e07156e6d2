/*
 * Holds the Gson-mapped reply to a profile edit: the profile image, gender, first name, message,
 * message code and status, each bound from its snake_case JSON key.
 */
package com.quanovik.driver.pojo.editProfile;

import com.google.gson.annotations.SerializedName;

public class EditProfilePojo {

	@SerializedName("profile_image")
	private String profileImage;

	/**
	 * Kept as a raw int; this class defines and checks no values for it, and a missing key leaves
	 * 0.
	 */
	@SerializedName("gender")
	private int gender;

	@SerializedName("message_code")
	private int messageCode;

	@SerializedName("message")
	private String message;

	@SerializedName("first_name")
	private String firstName;

	@SerializedName("status")
	private int status;

	public int getMessageCode() {
		return messageCode;
	}

	public void setMessageCode(int messageCode) {
		this.messageCode = messageCode;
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

	public void setMessage(String message) {
		this.message = message;
	}

	public String getMessage() {
		return message;
	}

	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	public String getFirstName() {
		return firstName;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public int getStatus() {
		return status;
	}

	@Override
	public String toString() {
		// message_code is not printed; the other five fields are, in quotes, so a missing profile
		// image shows as profile_image = 'null'.
		return 
			"EditProfilePojo{" + 
			"profile_image = '" + profileImage + '\'' +
			",gender = '" + gender + '\'' + 
			",message = '" + message + '\'' +
			",first_name = '" + firstName + '\'' +
			",status = '" + status + '\'' + 
			"}";
		}
}
