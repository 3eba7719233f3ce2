/*
 * Two file transfer helpers built on one shared OkHttp client. The upload is queued in the
 * background, and its result is sent to the Activity's UI thread as a parsed JSON object, or as
 * null on any failure. The download blocks the calling thread and passes the response stream to a
 * callback, then closes the stream once the callback returns.
 */
package com.qualatia.gfkgj.utils;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 文件上传、下载
 */
public class HttpUtil {

    /**
     * Static, so every HttpUtil instance shares one client and its connection pool.
     */
    private static final OkHttpClient client = new OkHttpClient();

    /**
     * 上传文件 (multipart 字段 file), 在主线程回调服务器返回的 json, 失败时回调 null
     */
    public void upFileSync(final Activity activity, String url, File file, final OkhttpCallBack callBack) {
        RequestBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(),
                        RequestBody.create(MediaType.parse("application/octet-stream"), file))
                .build();
        Request request = new Request.Builder().url(url).post(requestBody).build();
        // Queued in the background, so the method returns at once and the result arrives only
        // through deliver.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                // A network failure reaches the callback as null, so callers must check for null.
                deliver(activity, callBack, null);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                JSONObject result = null;
                try {
                    // A non-2xx status or a body that fails to parse leaves result null, which
                    // gives the same null as a network failure.
                    if (response.isSuccessful()) {
                        result = JSON.parseObject(response.body().string());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // The body is closed before the callback runs, so the callback receives only
                    // the parsed object.
                    response.close();
                }
                deliver(activity, callBack, result);
            }
        });
    }

    private void deliver(Activity activity, final OkhttpCallBack callBack, final JSONObject result) {
        // Both the success and failure paths end here, so onSuccess always runs on the UI thread
        // of the Activity passed in.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                callBack.onSuccess(result);
            }
        });
    }

    /**
     * 同步下载文件, 在当前线程回调文件流
     */
    public void dowmFileSync(String url, OkhttpCallBackIn callBack) throws IOException {
        Request request = new Request.Builder().url(url).get().build();
        // execute blocks the calling thread until the headers arrive. On Android, running it on
        // the main thread throws NetworkOnMainThreadException.
        Response response = client.newCall(request).execute();
        try {
            if (!response.isSuccessful()) {
                throw new IOException("Unexpected code " + response.code());
            }
            // The stream is valid only during this callback; the finally block closes the response
            // as soon as it returns.
            callBack.callBack(response.body().byteStream());
        } finally {
            response.close();
        }
    }

    public interface OkhttpCallBack {
        void onSuccess(JSONObject resp);
    }

    public interface OkhttpCallBackIn {
        void callBack(InputStream inputStream);
    }
}
