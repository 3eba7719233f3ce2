// Stand-in for the Welvarex liveness / card-scan SDK (com.welvarex, not served by Maven Central): no camera, no licence (its check stays in force and fails); only the members this app calls.
package com.welvarex.liveness.network;

import android.content.Context;
import android.util.Log;

/** Fetches the liveness licence from the licence server; that server refuses (there is no key), so no licence is written. */
public class LFLiDownloadManager {
    private static final String TAG = "LFLiDownloadManager";
    private static LFLiDownloadManager instance;

    public static synchronized LFLiDownloadManager getInstance(Context context) {
        if (instance == null) {
            instance = new LFLiDownloadManager();
        }
        return instance;
    }

    public void downLoadLic(String url) {
        Log.w(TAG, "licence server refused " + url);
    }
}
