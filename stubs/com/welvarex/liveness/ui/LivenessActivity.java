// Stand-in for the Welvarex liveness / card-scan SDK (com.welvarex, not served by Maven Central): no camera, no licence (its check stays in force and fails); only the members this app calls.
package com.welvarex.liveness.ui;

import android.app.Activity;
import android.os.Bundle;

import com.welvarex.liveness.LFLivenessSDK;

/**
 * The liveness check, started for a result. Without a valid licence the algorithm SDK cannot start:
 * it answers 5 (init failed) at once. With one it would still need a camera, which it has not: cancelled.
 */
public class LivenessActivity extends Activity {
    private static final int RESULT_SDK_INIT_FAILED = 5;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!LFLivenessSDK.getInstance(this).checkLicenseValid()) {
            setResult(RESULT_SDK_INIT_FAILED);
        }
        finish();
    }
}
