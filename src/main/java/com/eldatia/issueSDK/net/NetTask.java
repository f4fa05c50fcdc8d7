/*
 * Fetches the UserInfoApi's URL with a plain GET and reads the whole body as UTF-8 text.
 * onPostExecute then passes either that text or the IOException to the same API's JsonResponse.
 */
package com.eldatia.issueSDK.net;

import android.os.AsyncTask;

import com.eldatia.issueSDK.api.UserInfoApi;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Sends the request off the main thread; its JsonResponse gets the answer on the main thread.
 */
public class NetTask extends AsyncTask<UserInfoApi, Void, Object> {
    private UserInfoApi api;

    @Override
    protected Object doInBackground(UserInfoApi... apis) {
        // Only the first API is used; keeping it in a field lets onPostExecute reach its response.
        api = apis[0];
        try (InputStream in = new URL(api.getUrl()).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            // The exception is returned rather than thrown so onPostExecute can send it to
            // requestError; a stopped server gives Connection refused.
            return e;
        }
    }

    @Override
    protected void onPostExecute(Object result) {
        if (result instanceof IOException e) {
            api.getResponse().requestError(e.getMessage());
        } else {
            api.getResponse().requestFinished((String) result);
        }
    }
}
