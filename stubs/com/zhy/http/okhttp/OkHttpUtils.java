// Stand-in for okhttputils 2.x (not served by Maven Central): only the members this app calls, on okhttp3.
package com.zhy.http.okhttp;

import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import okhttp3.OkHttpClient;

/**
 * Entry point: {@code OkHttpUtils.get()} / {@code OkHttpUtils.post()} start a request, all sent by one OkHttpClient.
 */
public class OkHttpUtils {

    private static OkHttpClient okHttpClient;

    static synchronized OkHttpClient getClient() {
        if (okHttpClient == null) {
            okHttpClient = new OkHttpClient();
        }
        return okHttpClient;
    }

    /** params go into the query string */
    public static GetBuilder get() {
        return new GetBuilder();
    }

    /** params go into a form body (multipart once a file is added) */
    public static PostFormBuilder post() {
        return new PostFormBuilder();
    }
}
