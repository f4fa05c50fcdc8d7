/*
 * Parses a response body into a JSONObject for requestSuccess. Parse failures and network errors
 * go to requestError, which by default only logs under the tag eldatia.
 */
package com.eldatia.issueSDK.net;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class JsonResponse {
    public abstract void requestSuccess(JSONObject jsonObject);

    public void requestError(String s) {
        Log.e("eldatia", "request failed: " + s);
    }

    public void requestFinished(String body) {
        try {
            requestSuccess(new JSONObject(body));
        } catch (JSONException e) {
            requestError(e.getMessage());
        }
    }
}
