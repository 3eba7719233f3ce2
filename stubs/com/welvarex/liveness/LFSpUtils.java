// Stand-in for the Welvarex liveness / card-scan SDK (com.welvarex, not served by Maven Central): no camera, no licence (its check stays in force and fails); only the members this app calls.
package com.welvarex.liveness;

import android.content.Context;
import android.content.SharedPreferences;

/** The liveness settings, kept in the app's preferences. */
public class LFSpUtils {

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("welvarex_liveness", Context.MODE_PRIVATE);
    }

    public static boolean getMusicTipSwitch(Context context) {
        return prefs(context).getBoolean("music_tip", true);
    }

    public static String getOutputType(Context context, String defaultValue) {
        return prefs(context).getString("output_type", defaultValue);
    }

    public static boolean getUseRandomSequence(Context context) {
        return prefs(context).getBoolean("random_sequence", false);
    }

    public static String getActionSequence(Context context) {
        return prefs(context).getString("action_sequence", null);
    }

    public static String getComplexity(Context context, String defaultValue) {
        return prefs(context).getString("complexity", defaultValue);
    }
}
