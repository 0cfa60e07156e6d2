/*
 * Carries Gson-mapped delivery order details: a booking number, an order time, the total pay and a
 * list of product lines, plus the message, message code and status. The product_details array
 * becomes ProductDetailsItem objects, and their own toString is used when this object is printed.
 * Fields absent from the JSON keep their defaults, 0 for numbers and null otherwise.
 */
package com.quanovik.driver.pojo.deliveryOrderDetails;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DeliveryOrderDetailsPojo {

	@SerializedName("message_code")
	private int messageCode;

	/**
	 * Held as a double, so a fractional amount like 12.5 survives parsing; no code here relates it
	 * to the per-product amounts.
	 */
	@SerializedName("total_pay")
	private double totalPay;

	@SerializedName("order_date_time")
	private String orderDateTime;

	@SerializedName("booking_no")
	private String bookingNo;

	@SerializedName("message")
	private String message;

	@SerializedName("product_details")
	private List<ProductDetailsItem> productDetails;

	@SerializedName("status")
	private int status;

	public int getMessageCode() {
		return messageCode;
	}

	public void setMessageCode(int messageCode) {
		this.messageCode = messageCode;
	}

	public void setTotalPay(double totalPay) {
		this.totalPay = totalPay;
	}

	public double getTotalPay() {
		return totalPay;
	}

	public void setOrderDateTime(String orderDateTime) {
		this.orderDateTime = orderDateTime;
	}

	public String getOrderDateTime() {
		return orderDateTime;
	}

	public void setBookingNo(String bookingNo) {
		this.bookingNo = bookingNo;
	}

	public String getBookingNo() {
		return bookingNo;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public String getMessage() {
		return message;
	}

	public void setProductDetails(List<ProductDetailsItem> productDetails) {
		this.productDetails = productDetails;
	}

	public List<ProductDetailsItem> getProductDetails() {
		return productDetails;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public int getStatus() {
		return status;
	}

	@Override
	public String toString() {
		// message_code is not printed; the other six fields appear under their JSON key names in
		// single quotes.
		return 
			"DeliveryOrderDetailsPojo{" + 
			"total_pay = '" + totalPay + '\'' +
			",order_date_time = '" + orderDateTime + '\'' + 
			",booking_no = '" + bookingNo + '\'' +
			",message = '" + message + '\'' + 
			",product_details = '" + productDetails + '\'' + 
			",status = '" + status + '\'' + 
			"}";
		}
}
