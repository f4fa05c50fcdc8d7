/*
 * Reads the app's manifest meta-data through PackageManager; getAppId applies it to the
 * ELDATIA_APPID key.
 */
package com.eldatia.issueSDK.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class SDKUtils {
    /** The application's meta-data value under key as text, or null. */
    public static String getMeteDataNoTag(Context context, String key) {
        try {
            Bundle metaData = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            // metaData is null when the manifest declares none; that case and a missing key both
            // give null.
            Object value = metaData == null ? null : metaData.get(key);
            // Non-string values such as integers come back as their text through String.valueOf.
            // An empty string stays empty rather than becoming null.
            return value == null ? null : String.valueOf(value);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /** This SDK's own app id. */
    public static String getAppId(Context context) {
        return getMeteDataNoTag(context, "ELDATIA_APPID");
    }
}
