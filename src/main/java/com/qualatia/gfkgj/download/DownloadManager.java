/*
 * Downloads a file over HTTP into a "gfkgj" folder in external storage and reports progress,
 * completion or errors on the main thread. A single shared instance keeps one OkHttp client and a
 * map of URLs now in flight, so the same URL is not fetched twice at once. Each download runs on
 * OkHttp's background thread, and every callback to the DownInterface is posted through a
 * main-looper Handler. The entry for a URL is removed from the map only when a final callback
 * (onExit, onCompleted or onError) runs on the main thread. onNext callbacks do not remove it.
 */
package com.qualatia.gfkgj.download;

import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 文件下载: 保存到外部存储 gfkgj 目录, 在主线程回调进度
 */
public class DownloadManager {

    /**
     * Created on the first getInstance call and reused for the life of the process.
     */
    private static DownloadManager instance;
    private final OkHttpClient client = new OkHttpClient();
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * 正在下载的地址 (只在主线程读写)
     */
    private final Map<String, Call> downCalls = new HashMap<>();

    private DownloadManager() {
    }

    public static DownloadManager getInstance() {
        if (instance == null) {
            instance = new DownloadManager();
        }
        return instance;
    }

    /**
     * 下载文件, 同一地址正在下载时不重复下载
     */
    public void download(final String url, final DownInterface downInterface) {
        // A second request for a URL already in flight returns here without any callback, so only
        // the first caller's DownInterface hears about that download.
        if (downCalls.containsKey(url)) {
            return;
        }
        Request request = new Request.Builder().url(url).build();
        List<String> segments = request.url().pathSegments();
        // The file name is the last path segment of the URL. For example, ".../files/app.apk"
        // saves as gfkgj/app.apk, and any existing file with that name is replaced.
        final File file = new File(getSaveDir(), segments.get(segments.size() - 1));
        Call call = client.newCall(request);
        // The URL is recorded before the call is queued, so a repeat call made right after this
        // one is already rejected by the check above.
        downCalls.put(url, call);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        downCalls.remove(url);
                        downInterface.onError(e, e.getMessage());
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        throw new IOException("下载失败: HTTP " + response.code());
                    }
                    // OkHttp returns -1 when the server sends no Content-Length, so every later
                    // check treats a total of 0 or less as an unknown size.
                    long total = response.body().contentLength();
                    // If a file of exactly the expected size is already present, nothing is
                    // downloaded and onExit reports it at 100%. This check cannot match when the
                    // size is unknown.
                    if (total > 0 && file.exists() && file.length() == total) {
                        // 已下载过完整文件
                        final DownloadInfo info = newInfo(file, total, total);
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                downCalls.remove(url);
                                downInterface.onExit(info);
                            }
                        });
                        return;
                    }
                    long progress = 0;
                    // Starting at -1 means the first chunk always reports progress, even when it
                    // still rounds to 0%.
                    int lastProcent = -1;
                    InputStream in = response.body().byteStream();
                    FileOutputStream out = new FileOutputStream(file);
                    try {
                        byte[] buf = new byte[8192];
                        int len;
                        while ((len = in.read(buf)) != -1) {
                            out.write(buf, 0, len);
                            progress += len;
                            final DownloadInfo info = newInfo(file, total, progress);
                            // Progress is reported only when the whole percent changes. With a
                            // 2,000,000-byte total, the first 8192 bytes give 0%, which is posted
                            // once. Nothing more is posted until 20,000 bytes give 1%. With a
                            // known total this means at most 101 posts, and with an unknown total
                            // only one.
                            if (info.getProcent() != lastProcent) {
                                lastProcent = info.getProcent();
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        downInterface.onNext(info);
                                    }
                                });
                            }
                        }
                        out.flush();
                    } finally {
                        out.close();
                    }
                    // With an unknown size, the bytes actually read become the total. So a
                    // 5,000-byte stream with no Content-Length finishes at 5000/5000, 100%.
                    final DownloadInfo info = newInfo(file, total > 0 ? total : progress, progress);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            downCalls.remove(url);
                            downInterface.onCompleted(info);
                        }
                    });
                } catch (final IOException e) {
                    // Both a non-2xx status and any read or write failure end up here. The message
                    // passed on may be null if the exception has none.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            downCalls.remove(url);
                            downInterface.onError(e, e.getMessage());
                        }
                    });
                } finally {
                    // Runs on every path, including the early return for an already-complete file,
                    // so the response body is always released.
                    response.close();
                }
            }
        });
    }

    private File getSaveDir() {
        // Builds the folder again on each download and creates it if missing. The result of mkdirs
        // is not checked.
        File dir = new File(Environment.getExternalStorageDirectory(), "gfkgj");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    private DownloadInfo newInfo(File file, long total, long progress) {
        DownloadInfo info = new DownloadInfo();
        info.setLocalpath(file.getAbsolutePath());
        info.setTotal(total);
        info.setProgress(progress);
        // The multiplication is done in long arithmetic, so large files do not overflow int. For
        // example, 3,000,000,000 read of 6,000,000,000 gives 50.
        info.setProcent(total > 0 ? (int) (progress * 100 / total) : 0);
        return info;
    }
}
