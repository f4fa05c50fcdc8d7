package com.eldatia.issueSDK.model;

/**
 * A purchase: the product's name and its price in fen.
 */
public class GamePayInfo {
    private String productName;
    private String money;

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }
}
