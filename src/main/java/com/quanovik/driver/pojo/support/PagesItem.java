package com.quanovik.driver.pojo.support;

import com.google.gson.annotations.SerializedName;

/**
 * One support page: its name and its HTML body.
 */
public class PagesItem {

	@SerializedName("page_name")
	private String pageName;

	@SerializedName("description")
	private String description;

	public String getPageName() {
		return pageName;
	}

	public String getDescription() {
		return description;
	}
}
