// Stand-in for the Welvarex liveness / card-scan SDK (com.welvarex, not served by Maven Central): no camera, no licence (its check stays in force and fails); only the members this app calls.
package com.welvarex.bankcard;

import android.app.Activity;
import android.os.Bundle;

import com.welvarex.ocr.bankcard.LFBankCardScan;

/**
 * The bank-card scan, started for a result. Without a valid licence the algorithm SDK cannot start:
 * it answers 3 (init failed) at once. With one it would still need a camera, which it has not: cancelled.
 */
public class BankCardActivity extends Activity {
    private static final int RESULT_SDK_INIT_FAILED = 3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!LFBankCardScan.getInstance().checkLicenseValid(this)) {
            setResult(RESULT_SDK_INIT_FAILED);
        }
        finish();
    }
}
