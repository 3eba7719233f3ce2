/*
 * Carries one string value, stored through BaseEvent's setValues.
 */
package com.qualatia.gfkgj.eventbus;

/**
 * 功能描述: 下线事件
 */

public class OfflineEvent extends BaseEvent {
    public OfflineEvent(String values)
    {
        setValues(values);
    }


}
