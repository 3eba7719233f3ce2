/*
 * Receives pass-through push messages from the push SDK. Each message payload is posted on the
 * default EventBus as a PushEvent, so any registered subscriber can react to it.
 */
package com.qualatia.gfkgj.service;

import android.content.Context;

import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTTransmitMessage;
import com.qualatia.gfkgj.eventbus.PushEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 个推透传消息：转为 PushEvent 发给主界面
 */
public class PushIntentService extends GTIntentService {

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
        // The payload bytes are turned into a String using the platform default charset before
        // being wrapped in the event.
        EventBus.getDefault().post(new PushEvent(new String(msg.getPayload())));
    }
}
