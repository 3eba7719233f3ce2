// Stand-in for the Getui push SDK (com.igexin, not served by Maven Central): no push service, no network; only the members this app calls.
package com.igexin.push.core.control;

import com.igexin.base.core.log.Logger;

/** Would reconnect to the push server; there is none, so it only records the request in the log. */
public class ConnectController {
    private static final ConnectController INSTANCE = new ConnectController();

    public static ConnectController getInstance() {
        return INSTANCE;
    }

    public void reconnect(boolean immediately) {
        Logger.log("S-SM|no push server: reconnect (immediately=" + immediately + ") skipped");
    }
}
