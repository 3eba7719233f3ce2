// Stand-in for the Getui push SDK (com.igexin, not served by Maven Central): no push service, no network; only the members this app calls.
package com.igexin.base.core.log;

import android.util.Log;

public class Logger {
    public static void log(String message) {
        Log.d("Getui", message);
    }
}
