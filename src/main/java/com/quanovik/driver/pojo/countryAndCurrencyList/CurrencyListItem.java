package com.quanovik.driver.pojo.countryAndCurrencyList;

import com.google.gson.annotations.SerializedName;

/**
 * One currency of the country and currency list. The symbol is what the app stores and sends back.
 */
public class CurrencyListItem {

	@SerializedName("currency_name")
	private String currencyName;

	@SerializedName("currency_symbol")
	private String currencySymbol;

	public String getCurrencyName() {
		return currencyName;
	}

	public String getCurrencySymbol() {
		return currencySymbol;
	}
}
