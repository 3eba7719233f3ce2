/*
 * Carries one boolean flag whose false default is always replaced by the constructor argument.
 */
package com.qualatia.gfkgj.eventbus;

/**
 * 功能描述: 邮箱重认证
 */

public class RestEmialEvent extends  BaseEvent {

    private boolean IsAultho = false;
    public RestEmialEvent(boolean Isautho)
    {
        this.IsAultho=Isautho;
    }

    public boolean isAultho() {
        return IsAultho;
    }
}
