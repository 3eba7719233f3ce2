// Stand-in for the Getui push SDK (com.igexin, not served by Maven Central): no push service, no network; only the members this app calls.
package com.igexin.sdk;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class PushManager {
    private static final PushManager INSTANCE = new PushManager();

    public static PushManager getInstance() {
        return INSTANCE;
    }

    /** Starts the push SDK: there is no push service here, so nothing is started. */
    public void initialize(Context context) {
    }

    /** The app's service for transmitted messages: with no push service here, none arrive to hand on. */
    public void registerPushIntentService(Context context, Class<? extends GTIntentService> userIntentService) {
    }

    /**
     * The id by which the push service knows this install. It is made on first use and kept
     * in the app's preferences, as the service would hand out one id per install.
     */
    public String getClientid(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("getui_push", Context.MODE_PRIVATE);
        String clientId = prefs.getString("client_id", null);
        if (clientId == null) {
            clientId = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("client_id", clientId).apply();
        }
        return clientId;
    }
}
