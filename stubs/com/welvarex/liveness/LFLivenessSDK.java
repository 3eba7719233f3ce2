// Stand-in for the Welvarex liveness / card-scan SDK (com.welvarex, not served by Maven Central): no camera, no licence (its check stays in force and fails); only the members this app calls.
package com.welvarex.liveness;

import android.content.Context;

import java.io.Serializable;

/** The liveness SDK's entry: its version and its licence. */
public class LFLivenessSDK {
    private static final String SDK_VERSION = "1.0.0";
    private static LFLivenessSDK instance;

    private String licPath;
    private String assetLicName;

    public static String getSDKVersion() {
        return SDK_VERSION;
    }

    public static synchronized LFLivenessSDK getInstance(Context context) {
        if (instance == null) {
            instance = new LFLivenessSDK();
        }
        return instance;
    }

    /** where the licence is looked for: a file on the SD card, else a file of that name in the assets */
    public void initLicPath(String licPath, String assetLicName) {
        this.licPath = licPath;
        this.assetLicName = assetLicName;
    }

    /**
     * Days left on the licence. A licence is issued by the Welvarex licence server for this app's key;
     * there is no key, the server refuses, so there is no licence and no day left.
     */
    public int getRemainingDays() {
        return 0;
    }

    public boolean checkLicenseValid() {
        return getRemainingDays() > 0;
    }

    /** one picture taken during a liveness check */
    public static class LFLivenessImageResult implements Serializable {
        public byte[] image;
    }
}
