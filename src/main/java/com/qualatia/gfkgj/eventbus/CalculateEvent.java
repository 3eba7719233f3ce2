/*
 * Carries a GolabDataBean together with an int position as an event, both supplied at
 * construction.
 */
package com.qualatia.gfkgj.eventbus;

import com.qualatia.gfkgj.Bean.Resutl.GolabDataBean;

/**
 *
 * 功能描述: 计算器使用事件
 */

public class CalculateEvent extends  BaseEvent {
    /**
     * 综合管理
     */
    public   GolabDataBean golabDataBean;
    /**
     * 商户管理
     */
    public  int position;

    /**
     * Both fields are public, so subscribers can read them directly as well as through the
     * getters.
     */
    public CalculateEvent( GolabDataBean golabDataBean,int position)
    {
        this.golabDataBean=golabDataBean;
        this.position=position;
    }

    public GolabDataBean getGolabDataBean() {
        return golabDataBean;
    }

    public int getPosition() {
        return position;
    }
}
