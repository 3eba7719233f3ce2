/*
 * Base event that carries a single string value, which is null until setValues is called.
 */
package com.qualatia.gfkgj.eventbus;

/**
 * 事件基类
 */
public class BaseEvent {

    private String values;

    public String getValues() {
        return values;
    }

    public void setValues(String values) {
        this.values = values;
    }
}
