// Stand-in for the Welvarex liveness / card-scan SDK (com.welvarex, not served by Maven Central): no camera, no licence (its check stays in force and fails); only the members this app calls.
package com.welvarex.utils;

import android.content.Context;
import android.content.SharedPreferences;

/** The card-scan settings, kept in the app's preferences. */
public class LFSpUtils {

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("welvarex_card_scan", Context.MODE_PRIVATE);
    }

    public static boolean getIsShowScanCursor(Context context) {
        return prefs(context).getBoolean("show_scan_cursor", true);
    }

    public static boolean getScanAutoFocus(Context context) {
        return prefs(context).getBoolean("auto_focus", true);
    }

    public static boolean getManualRecognize(Context context) {
        return prefs(context).getBoolean("manual_recognize", false);
    }

    public static int getScanTimeOut(Context context, int defaultValue) {
        return prefs(context).getInt("scan_time_out", defaultValue);
    }

    public static boolean getScanIsInFrame(Context context, boolean defaultValue) {
        return prefs(context).getBoolean("scan_in_frame", defaultValue);
    }

    public static int getScanOrientation(Context context, int defaultValue) {
        return prefs(context).getInt("scan_orientation", defaultValue);
    }
}
