/*
 * Maps a JSON reply that holds a list of feedback entries plus a message, a message code and a
 * status, with Gson @SerializedName binding each field to its snake_case key.
 */
package com.quanovik.driver.pojo.customerFeedback;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CustomerFeedback {

	@SerializedName("message_code")
	private int messageCode;

	@SerializedName("message")
	private String message;

	@SerializedName("feedback_list")
	private List<FeedbackListItem> feedbackList;

	@SerializedName("status")
	private int status;

	public int getMessageCode() {
		return messageCode;
	}

	public void setMessageCode(int messageCode) {
		this.messageCode = messageCode;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public String getMessage() {
		return message;
	}

	public void setFeedbackList(List<FeedbackListItem> feedbackList) {
		this.feedbackList = feedbackList;
	}

	/**
	 * Hands back the list reference held in the field, or null when feedback_list was absent.
	 */
	public List<FeedbackListItem> getFeedbackList() {
		return feedbackList;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public int getStatus() {
		return status;
	}

	@Override
	public String toString() {
		// message_code is not part of this text; only message, the list and status appear.
		return 
			"CustomerFeedback{" + 
			"message = '" + message + '\'' +
			",feedback_list = '" + feedbackList + '\'' + 
			",status = '" + status + '\'' + 
			"}";
		}
}
