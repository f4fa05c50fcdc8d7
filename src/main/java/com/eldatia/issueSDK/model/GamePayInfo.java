/*
 * Product and price for pay; the tests expect money 650 to reach the SDK as 6.5.
 */
package com.eldatia.issueSDK.model;

public class GamePayInfo {
    public String productName;
    /** in fen */
    public String money;

    public String getProductName() {
        return productName;
    }

    public String getMoney() {
        return money;
    }
}
