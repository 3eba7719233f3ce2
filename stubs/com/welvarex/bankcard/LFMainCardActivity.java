// Stand-in for the Welvarex liveness / card-scan SDK (com.welvarex, not served by Maven Central): no camera, no licence (its check stays in force and fails); only the members this app calls.
package com.welvarex.bankcard;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import com.welvarex.ocr.bankcard.LFBankCardScan;

/**
 * The ID-card scan (extra "key_start_type": 105 front, 106 back). Without a valid licence the
 * algorithm SDK cannot start: it says so and closes at once, and no IdCardFirmEvent is posted.
 */
public class LFMainCardActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!LFBankCardScan.getInstance().checkLicenseValid(this)) {
            Toast.makeText(this, "算法SDK初始化失败：可能是模型路径错误，SDK权限过期，包名绑定错误", Toast.LENGTH_SHORT).show();
        }
        finish();
    }
}
