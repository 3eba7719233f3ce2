// Stand-in for the Welvarex liveness / card-scan SDK (com.welvarex, not served by Maven Central): no camera, no licence (its check stays in force and fails); only the members this app calls.
package com.welvarex.bankcard;

import android.app.Activity;
import android.os.Bundle;

/** Shows a scanned bank card for the user to confirm; no scan ever succeeds here, so it closes at once. */
public class LFScanBackCardResultActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
