/*
 * In this stub, setPrivateKey and setDEBUG ignore their arguments.
 */
package com.liulian.game.sdk;

/**
 * Stand-in for the Liulian channel SDK, which can't be had here: the settings handed to initSDK.
 */
public class LiulianSdkSetting {
    String appid;
    String appkey;
    String platform;
    int notifyToX;
    int notifyToY;

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public void setAppkey(String appkey) {
        this.appkey = appkey;
    }

    public void setPrivateKey(String privateKey) {
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setNotifyToX(int notifyToX) {
        this.notifyToX = notifyToX;
    }

    public void setNotifyToY(int notifyToY) {
        this.notifyToY = notifyToY;
    }

    public void setDEBUG(boolean debug) {
    }
}
