/*
 * Carries one string value, stored through BaseEvent's setValues in the constructor.
 */
package com.qualatia.gfkgj.eventbus;

/**
 * 功能描述: 推送消息
 * 为了区别推送还是以前生成对象，生成不同的事件对象
 */

public class PushEvent extends BaseEvent {
    public PushEvent(String values)
    {
        setValues(values);
    }
}
