/*
 * Carries one boolean flag, set in the constructor and read through isAultho, without extending
 * BaseEvent.
 */
package com.qualatia.gfkgj.eventbus;

/**
 * 功能描述:变更银行卡认证
 */

public class CardCertificationEvent  {
    private  boolean IsAultho = false;
    public CardCertificationEvent(boolean Isautho)
    {
        this.IsAultho=Isautho;
    }

    public boolean isAultho() {
        return IsAultho;
    }
}
