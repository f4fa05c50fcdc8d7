/*
 * Listener for init; the shown callers ignore isLogin and message on success.
 */
package com.eldatia.issueSDK.service;

public class InitService {
    public interface GameInitListener {
        void initSuccess(boolean isLogin, String message);

        void initFail(String message);
    }
}
