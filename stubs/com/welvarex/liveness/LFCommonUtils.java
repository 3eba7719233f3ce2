// Stand-in for the Welvarex liveness / card-scan SDK (com.welvarex, not served by Maven Central): no camera, no licence (its check stays in force and fails); only the members this app calls.
package com.welvarex.liveness;

import android.text.TextUtils;

import java.util.List;

public class LFCommonUtils {
    /** the motions in order, as the liveness screen reads them: "BLINK MOUTH NOD YAW" */
    public static String getActionSequence(List<String> actions) {
        return TextUtils.join(" ", actions);
    }
}
