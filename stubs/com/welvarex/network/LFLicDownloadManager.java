// Stand-in for the Welvarex liveness / card-scan SDK (com.welvarex, not served by Maven Central): no camera, no licence (its check stays in force and fails); only the members this app calls.
package com.welvarex.network;

import android.util.Log;

/** Fetches the card-scan licence from the licence server into a file; that server refuses (there is no key), so nothing is written. */
public class LFLicDownloadManager {
    private static final String TAG = "LFLicDownloadManager";
    private static LFLicDownloadManager instance;

    public static synchronized LFLicDownloadManager getInstance() {
        if (instance == null) {
            instance = new LFLicDownloadManager();
        }
        return instance;
    }

    public void downLoadLic(String url, String savePath) {
        Log.w(TAG, "licence server refused " + url + "; nothing written to " + savePath);
    }
}
