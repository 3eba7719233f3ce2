/*
 * Carries the AreaItemBean passed in at construction, which getItemBean returns as given.
 */
package com.qualatia.gfkgj.eventbus;

import com.qualatia.gfkgj.Bean.Resutl.AreaItemBean;

/**
 * 功能描述:选择地区
 */

public class ChoiceAreaEvent extends BaseEvent {
    private AreaItemBean itemBean;
    public ChoiceAreaEvent(AreaItemBean itemBean)
    {
        this.itemBean=itemBean;
    }

    public AreaItemBean getItemBean() {
        return itemBean;
    }
}
