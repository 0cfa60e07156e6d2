/*
 * Represents one entry of the feedback_list array, which Gson maps from snake_case keys into
 * fields with plain setters and getters. Ids arrive as ints and the score as a float. The date and
 * image values stay as unparsed strings.
 */
package com.quanovik.driver.pojo.customerFeedback;

import com.google.gson.annotations.SerializedName;

public class FeedbackListItem{

	@SerializedName("ride_id")
	private int rideId;

	/**
	 * Stored exactly as sent; nothing here parses or checks its format.
	 */
	@SerializedName("datetime")
	private String datetime;

	@SerializedName("user_profile_image")
	private String userProfileImage;

	@SerializedName("service_category_name")
	private String serviceCategoryName;

	@SerializedName("rating_id")
	private int ratingId;

	@SerializedName("user_name")
	private String userName;

	/**
	 * Read as a float, so a JSON value such as 4.5 keeps its fraction; an absent key leaves 0.0.
	 */
	@SerializedName("rating")
	private float rating;

	@SerializedName("comment")
	private String comment;

	public void setComment(String comment){
		this.comment = comment;
	}

	public void setDatetime(String datetime){
		this.datetime = datetime;
	}

	public void setRating(float rating){
		this.rating = rating;
	}

	public void setRatingId(int ratingId){
		this.ratingId = ratingId;
	}

	public void setRideId(int rideId){
		this.rideId = rideId;
	}

	public void setServiceCategoryName(String serviceCategoryName){
		this.serviceCategoryName = serviceCategoryName;
	}

	public void setUserName(String userName){
		this.userName = userName;
	}

	public void setUserProfileImage(String userProfileImage){
		this.userProfileImage = userProfileImage;
	}

 	public int getRideId(){
		return rideId;
	}

	public String getDatetime(){
		return datetime;
	}

	public String getUserProfileImage(){
		return userProfileImage;
	}

	public String getServiceCategoryName(){
		return serviceCategoryName;
	}

	public int getRatingId(){
		return ratingId;
	}

	public String getUserName(){
		return userName;
	}

	public float getRating(){
		return rating;
	}

	public String getComment(){
		return comment;
	}

	@Override
 	public String toString(){
		// Lists all eight fields under their JSON key names, each value in single quotes; for
		// example, rating 4.5 and a null comment give rating = '4.5' and comment = 'null'.
		return 
			"FeedbackListItem{" + 
			"ride_id = '" + rideId + '\'' + 
			",datetime = '" + datetime + '\'' + 
			",user_profile_image = '" + userProfileImage + '\'' + 
			",service_category_name = '" + serviceCategoryName + '\'' + 
			",rating_id = '" + ratingId + '\'' + 
			",user_name = '" + userName + '\'' + 
			",rating = '" + rating + '\'' + 
			",comment = '" + comment + '\'' + 
			"}";
		}
}
