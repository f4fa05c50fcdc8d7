package com.cd.ll.game.sdk;

/**
 * Stand-in for the Liulian channel SDK, which can't be had here: the SDK's answer to a call.
 */
public interface SDKCallBackListener {
    void callBack(int code, String msg);
}
