// Stand-in for the Welvarex liveness / card-scan SDK (com.welvarex, not served by Maven Central): no camera, no licence (its check stays in force and fails); only the members this app calls.
package com.welvarex.ocr;

public class LFCardScanUtils {
    public static final String SDK_VERSION = "1.0.0";
}
