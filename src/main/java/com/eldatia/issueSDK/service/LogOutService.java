/*
 * Holds only the listener logOut answers on; it has no failure method.
 */
package com.eldatia.issueSDK.service;

public class LogOutService {
    public interface GameLogoutListener {
        void logoutSuccess();
    }
}
