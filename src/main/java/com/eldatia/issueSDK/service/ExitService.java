package com.eldatia.issueSDK.service;

/**
 * Holds only the listener exit answers on; it has no failure method.
 */
public class ExitService {
    public interface GameExitListener {
        void onSuccess();
    }
}
