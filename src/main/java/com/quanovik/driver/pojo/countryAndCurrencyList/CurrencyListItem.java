package com.quanovik.driver.pojo.countryAndCurrencyList;

import com.google.gson.annotations.SerializedName;

/**
 * One currency of the country and currency list. The symbol is what the app stores and sends back.
 */
public class CurrencyListItem {

	@SerializedName("currency_id")
	private int currencyId;

	@SerializedName("currency_name")
	private String currencyName;

	@SerializedName("currency_code")
	private String currencyCode;

	@SerializedName("currency_symbol")
	private String currencySymbol;

	public void setCurrencyId(int currencyId) {
		this.currencyId = currencyId;
	}

	public int getCurrencyId() {
		return currencyId;
	}

	public void setCurrencyName(String currencyName) {
		this.currencyName = currencyName;
	}

	public String getCurrencyName() {
		return currencyName;
	}

	public void setCurrencyCode(String currencyCode) {
		this.currencyCode = currencyCode;
	}

	public String getCurrencyCode() {
		return currencyCode;
	}

	public void setCurrencySymbol(String currencySymbol) {
		this.currencySymbol = currencySymbol;
	}

	public String getCurrencySymbol() {
		return currencySymbol;
	}

	@Override
	public String toString() {
		return 
			"CurrencyListItem{" + 
			"currency_id = '" + currencyId + '\'' + 
			",currency_name = '" + currencyName + '\'' + 
			",currency_code = '" + currencyCode + '\'' + 
			",currency_symbol = '" + currencySymbol + '\'' + 
			"}";
	}
}
