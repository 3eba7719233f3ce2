// Stand-in for the Welvarex liveness / card-scan SDK (com.welvarex, not served by Maven Central): no camera, no licence (its check stays in force and fails); only the members this app calls.
package com.welvarex.ocr.bankcard;

import android.content.Context;

/** The card-scan SDK's entry: its licence. */
public class LFBankCardScan {
    private static LFBankCardScan instance;

    private String licSDCardPath;
    private String assetLicName;

    public static synchronized LFBankCardScan getInstance() {
        if (instance == null) {
            instance = new LFBankCardScan();
        }
        return instance;
    }

    /** where the licence is looked for: a file on the SD card, else a file of that name in the assets */
    public void initLicensePath(Context context, String licSDCardPath, String assetLicName) {
        this.licSDCardPath = licSDCardPath;
        this.assetLicName = assetLicName;
    }

    public String getLicSDCardPath() {
        return licSDCardPath;
    }

    /**
     * Days left on the licence. A licence is issued by the Welvarex licence server for this app's key;
     * there is no key, the server refuses, so there is no licence and no day left.
     */
    public int getRemainingDays(Context context) {
        return 0;
    }

    public boolean checkLicenseValid(Context context) {
        return getRemainingDays(context) > 0;
    }
}
