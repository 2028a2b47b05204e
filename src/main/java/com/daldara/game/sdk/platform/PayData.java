/*
 * Immutable record of one finished payment, passed to IAdvertisingSdk.userPaid and read back only
 * through its getters.
 */
package com.daldara.game.sdk.platform;

/**
 * A finished payment reported to the ad platform.
 */
public class PayData {

    /**
     * In the tests this reaches AppLog as the purchase type and productCount as num, so "gems" and
     * 2 give type=gems num=2.
     */
    private final String productDec;
    private final String productName;
    private final String productId;
    private final int productCount;
    /**
     * Not whole: the tests' 6.5 reaches AppLog's purchase event as amount=6.
     */
    private final double money;

    public PayData(String productDec, String productName, String productId, int productCount, double money) {
        this.productDec = productDec;
        this.productName = productName;
        this.productId = productId;
        this.productCount = productCount;
        this.money = money;
    }

    public String getProductDec() {
        return productDec;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductId() {
        return productId;
    }

    public int getProductCount() {
        return productCount;
    }

    public double getMoney() {
        return money;
    }
}
