/*
 * Gson-mapped support response: a status and message code for the caller's checks, and the
 * PagesItem list, which stays null when the pages key is absent.
 */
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

	@SerializedName("pages")
	private List<PagesItem> pages;

	public int getStatus() {
		return status;
	}

	public int getMessageCode() {
		return messageCode;
	}

	public List<PagesItem> getPages() {
		return pages;
	}
}
