// Stand-in for the Welvarex liveness / card-scan SDK (com.welvarex, not served by Maven Central): no camera, no licence (its check stays in force and fails); only the members this app calls.
package com.welvarex.bankcard;

import android.app.Activity;
import android.os.Bundle;

/** The SDK's card-scan settings screen; the stand-in has none to offer and closes at once. */
public class LFSettingActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
