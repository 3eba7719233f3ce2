// Stand-in for the Getui push SDK's GTIntentService (com.igexin, not served by Maven Central): the
// service that the SDK starts with each transmitted message; with no push service here, nothing starts it by itself.
package com.igexin.sdk;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.igexin.sdk.message.GTTransmitMessage;

public abstract class GTIntentService extends IntentService {
    /** The extra under which the SDK hands the service a transmitted message. */
    public static final String EXTRA_MESSAGE = "com.igexin.sdk.transmit_message";

    public GTIntentService() {
        super("GTIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        GTTransmitMessage message = intent == null ? null : (GTTransmitMessage) intent.getSerializableExtra(EXTRA_MESSAGE);
        if (message != null) {
            onReceiveMessageData(this, message);
        }
    }

    public abstract void onReceiveMessageData(Context context, GTTransmitMessage msg);
}
