package com.eldatia.issueSDK.net;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receives a request's answer as JSON, or its error.
 */
public abstract class JsonResponse {
    public abstract void requestSuccess(JSONObject jsonObject);

    public void requestError(String s) {
        Log.e("eldatia", "request failed: " + s);
    }

    /** A JSON object goes to requestSuccess, any other body to requestError. */
    public void requestFinished(String body) {
        try {
            requestSuccess(new JSONObject(body));
        } catch (JSONException e) {
            requestError(e.getMessage());
        }
    }
}
