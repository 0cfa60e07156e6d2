package com.quanovik.driver.pojo.support;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The list of support pages.
 */
public class SupportPojo {

	@SerializedName("status")
	private int status;

	@SerializedName("message_code")
	private int messageCode;

	@SerializedName("message")
	private String message;

	@SerializedName("pages")
	private List<PagesItem> pages;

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

	public void setPages(List<PagesItem> pages) {
		this.pages = pages;
	}

	public List<PagesItem> getPages() {
		return pages;
	}

	@Override
	public String toString() {
		return 
			"SupportPojo{" + 
			"status = '" + status + '\'' + 
			",message_code = '" + messageCode + '\'' + 
			",message = '" + message + '\'' + 
			",pages = '" + pages + '\'' + 
			"}";
	}
}
