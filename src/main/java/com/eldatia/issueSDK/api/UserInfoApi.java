package com.eldatia.issueSDK.api;

import com.eldatia.issueSDK.net.JsonResponse;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * Looks a channel session up at the back end.
 */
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

    /** The address with the values as parameters, a null one left out. */
    public String getUrl() {
        StringBuilder url = new StringBuilder(Url.BASE_URL + Url.GET_USERINFO_URL + "?");
        String[][] params = {{"sessionId", sessionId}, {"appId", appId}, {"zdappId", zdappId}, {"platformId", platformId}};
        for (String[] param : params) {
            if (param[1] != null) {
                url.append(param[0]).append('=').append(URLEncoder.encode(param[1], StandardCharsets.UTF_8)).append('&');
            }
        }
        return url.toString();
    }
}
