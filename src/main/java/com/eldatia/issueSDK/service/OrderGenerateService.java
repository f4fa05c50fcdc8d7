/*
 * Listener for pay; LiulianPlatformTest maps SDK code 223 to onSuccess, others to onFail.
 */
package com.eldatia.issueSDK.service;

public class OrderGenerateService {
    public interface OrderGenerateListener {
        void onSuccess();

        void onFail(String message);
    }
}
