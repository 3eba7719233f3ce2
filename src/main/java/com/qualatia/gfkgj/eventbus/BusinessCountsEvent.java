/*
 * Carries a position and a count as an event; both are set once in the constructor and are only
 * read afterwards through the getters.
 */
package com.qualatia.gfkgj.eventbus;

/**
 * 功能描述: 商户数量总计
 */

public class BusinessCountsEvent extends BaseEvent {

    private int position;
    private int counts;

    public BusinessCountsEvent(int position,int counts)
    {
        this.position=position;
        this.counts=counts;
    }

    public int getPosition() {
        return position;
    }

    public int getCounts() {
        return counts;
    }
}
