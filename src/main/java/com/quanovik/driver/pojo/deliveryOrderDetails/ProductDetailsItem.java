/*
 * Models one product line in a delivery order, with Gson binding its total amount, item count and
 * name from snake_case JSON keys.
 */
package com.quanovik.driver.pojo.deliveryOrderDetails;

import com.google.gson.annotations.SerializedName;

public class ProductDetailsItem {

	/**
	 * Stored as given; no code here multiplies or divides it by numOfItems.
	 */
	@SerializedName("total_product_amount")
	private double totalProductAmount;

	@SerializedName("num_of_items")
	private int numOfItems;

	@SerializedName("product_name")
	private String productName;

	public void setTotalProductAmount(double totalProductAmount) {
		this.totalProductAmount = totalProductAmount;
	}

	public double getTotalProductAmount() {
		return totalProductAmount;
	}

	public void setNumOfItems(int numOfItems) {
		this.numOfItems = numOfItems;
	}

	public int getNumOfItems() {
		return numOfItems;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public String getProductName() {
		return productName;
	}

	@Override
	public String toString() {
		// Prints all three fields in quotes, for example total_product_amount = '12.5'.
		return 
			"ProductDetailsItem{" + 
			"total_product_amount = '" + totalProductAmount + '\'' +
			",num_of_items = '" + numOfItems + '\'' +
			",product_name = '" + productName + '\'' + 
			"}";
		}
}
