/*
 * This stub answers every call at once on the caller's thread with fixed codes: init 101 or 103,
 * login 210 with a random sid, and pay always 222.
 */
package com.liulian.game.sdk;

import android.app.Activity;
import android.util.Log;

import com.cd.ll.game.sdk.SDKCallBackListener;
import com.cd.ll.game.sdk.SDKCallbackListenerNullException;

import java.util.UUID;

/**
 * Stand-in for the Liulian channel SDK, which can't be had here: logs what it gets, signs in with a
 * new session id each time and answers every payment unpaid.
 */
public class SdkManager {
    private static SdkManager instance = new SdkManager();

    public static SdkManager defaultSDK() {
        return instance;
    }

    public void initSDK(Activity activity, LiulianSdkSetting setting, SDKCallBackListener listener) throws SDKCallbackListenerNullException {
        log(listener, "initSDK appid=" + setting.appid + " platform=" + setting.platform
                + " notify=" + setting.notifyToX + "," + setting.notifyToY);
        boolean valid = setting.appid != null && setting.appkey != null;
        listener.callBack(valid ? 101 : 103, valid ? "init success" : "no appid or appkey");
    }

    public void login(Activity activity, SDKCallBackListener listener) throws SDKCallbackListenerNullException {
        log(listener, "login");
        listener.callBack(210, "{\"sid\":\"" + UUID.randomUUID() + "\"}");
    }

    public void pay(Activity activity, float amount, String productName, String zoneId, String roleId, String roleName,
                    String extInfo, SDKCallBackListener listener) throws SDKCallbackListenerNullException {
        log(listener, "pay " + amount + " " + productName + " " + zoneId + " " + roleId + " " + roleName + " " + extInfo);
        listener.callBack(222, "not paid");
    }

    public void onPause(Activity activity) {
        Log.i("SdkManager", "onPause " + activity);
    }

    public void onStop(Activity activity) {
        Log.i("SdkManager", "onStop " + activity);
    }

    public void onResume(Activity activity) {
        Log.i("SdkManager", "onResume " + activity);
    }

    public void onDestroy(Activity activity) {
        Log.i("SdkManager", "onDestroy " + activity);
    }

    private static void log(SDKCallBackListener listener, String call) throws SDKCallbackListenerNullException {
        if (listener == null) {
            throw new SDKCallbackListenerNullException();
        }
        Log.i("SdkManager", call);
    }
}
