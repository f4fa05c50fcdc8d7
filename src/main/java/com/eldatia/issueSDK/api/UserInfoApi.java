/*
 * Builds the GET URL for the session lookup from four public fields, and carries the JsonResponse
 * that NetTask hands the answer to. Set the fields and the response before the task runs.
 */
package com.eldatia.issueSDK.api;

import com.eldatia.issueSDK.net.JsonResponse;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

public class UserInfoApi {
    public String sessionId;
    public String appId;
    public String zdappId;
    public String platformId;
    private JsonResponse response;

    public void setResponse(JsonResponse response) {
        this.response = response;
    }

    public JsonResponse getResponse() {
        return response;
    }

    public String getUrl() {
        // Each value is URL-encoded, and null becomes empty. For example, a null sessionId gives
        // sessionId=, which SessionServer treats as missing.
        return Url.BASE_URL + Url.GET_USERINFO_URL + "?sessionId=" + encode(sessionId) + "&appId=" + encode(appId)
                + "&zdappId=" + encode(zdappId) + "&platformId=" + encode(platformId);
    }

    private static String encode(String value) {
        return value == null ? "" : URLEncoder.encode(value, StandardCharsets.UTF_8);
    }
}
