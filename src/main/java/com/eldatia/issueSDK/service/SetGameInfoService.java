/*
 * Holds only the listener setGameInfo answers on; it has no failure method.
 */
package com.eldatia.issueSDK.service;

public class SetGameInfoService {
    public interface SetGameInfoListener {
        void onSuccess();
    }
}
