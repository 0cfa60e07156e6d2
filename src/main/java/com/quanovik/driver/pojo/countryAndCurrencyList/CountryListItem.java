package com.quanovik.driver.pojo.countryAndCurrencyList;

import com.google.gson.annotations.SerializedName;

/**
 * One country of the country and currency list.
 */
public class CountryListItem {

	@SerializedName("country_id")
	private int countryId;

	@SerializedName("country_name")
	private String countryName;

	@SerializedName("country_code")
	private String countryCode;

	public void setCountryId(int countryId) {
		this.countryId = countryId;
	}

	public int getCountryId() {
		return countryId;
	}

	public void setCountryName(String countryName) {
		this.countryName = countryName;
	}

	public String getCountryName() {
		return countryName;
	}

	public void setCountryCode(String countryCode) {
		this.countryCode = countryCode;
	}

	public String getCountryCode() {
		return countryCode;
	}

	@Override
	public String toString() {
		return 
			"CountryListItem{" + 
			"country_id = '" + countryId + '\'' + 
			",country_name = '" + countryName + '\'' + 
			",country_code = '" + countryCode + '\'' + 
			"}";
	}
}
