package com.quanovik.driver.pojo.countryAndCurrencyList;

/**
 * One country of the country and currency list. The app reads none of its fields.
 */
public class CountryListItem {
}
