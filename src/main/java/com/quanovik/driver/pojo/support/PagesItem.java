package com.quanovik.driver.pojo.support;

import com.google.gson.annotations.SerializedName;

/**
 * One support page: its name and its HTML body.
 */
public class PagesItem {

	@SerializedName("page_id")
	private int pageId;

	@SerializedName("page_name")
	private String pageName;

	@SerializedName("description")
	private String description;

	public void setPageId(int pageId) {
		this.pageId = pageId;
	}

	public int getPageId() {
		return pageId;
	}

	public void setPageName(String pageName) {
		this.pageName = pageName;
	}

	public String getPageName() {
		return pageName;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getDescription() {
		return description;
	}

	@Override
	public String toString() {
		return 
			"PagesItem{" + 
			"page_id = '" + pageId + '\'' + 
			",page_name = '" + pageName + '\'' + 
			",description = '" + description + '\'' + 
			"}";
	}
}
