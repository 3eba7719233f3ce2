/*
 * Carries one boolean flag whose false default is always replaced by the constructor argument.
 */
package com.qualatia.gfkgj.eventbus;

/**
 * 功能描述: 修改头像
 */

public class RestHeadUrlEvent extends BaseEvent {
    private boolean IsAultho = false;
    public RestHeadUrlEvent(boolean Isautho)
    {
        this.IsAultho=Isautho;
    }

    public boolean isAultho() {
        return IsAultho;
    }
}
