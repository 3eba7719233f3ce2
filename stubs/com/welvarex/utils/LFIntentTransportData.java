// Stand-in for the Welvarex liveness / card-scan SDK (com.welvarex, not served by Maven Central): no camera, no licence (its check stays in force and fails); only the members this app calls.
package com.welvarex.utils;

import java.util.HashMap;
import java.util.Map;

/** Hands large results (pictures, cards) from one screen to the next, by key, outside the Intent. */
public class LFIntentTransportData {
    private static LFIntentTransportData instance;
    private final Map<String, Object> data = new HashMap<>();

    public static synchronized LFIntentTransportData getInstance() {
        if (instance == null) {
            instance = new LFIntentTransportData();
        }
        return instance;
    }

    public void putData(String key, Object value) {
        data.put(key, value);
    }

    public Object getData(String key) {
        return data.get(key);
    }

    public void removeData(String key) {
        data.remove(key);
    }
}
