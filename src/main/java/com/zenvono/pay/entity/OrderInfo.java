/*
 * Holds one order's id, product name and amount for ZenvoNoSDK.pay; in the tests, amount 600 is
 * logged by the proxy unchanged.
 */
package com.zenvono.pay.entity;

/**
 * The order the game passes to ZenvoNoSDK.pay.
 */
public class OrderInfo {

	private String orderId;
	private String productName;
	private int amount;

	public OrderInfo(String orderId, String productName, int amount) {
		this.orderId = orderId;
		this.productName = productName;
		this.amount = amount;
	}

	public String getOrderId() {
		return orderId;
	}

	public String getProductName() {
		return productName;
	}

	public int getAmount() {
		return amount;
	}
}
