/*
 * Pairs one dated group with its entries so they can be read through one flat index.
 */
package com.qualatia.gfkgj.model;

import java.util.ArrayList;
import java.util.List;

public class TypeBean {

    private List<PlanDetail2Bean.PayBackDetailBean.PaybackInfoBean> bodyList;
    private PlanDetail2Bean.PayBackDetailBean head;

    /**
     * The body starts empty and fills only through addItem, not from the head's own list.
     */
    public TypeBean(PlanDetail2Bean.PayBackDetailBean head) {
        this.head = head;
        this.bodyList = new ArrayList<>();
    }

    public void addItem(PlanDetail2Bean.PayBackDetailBean.PaybackInfoBean data) {
        this.bodyList.add(data);
    }

    // Position 0 is the head; the body items follow it
    public Object getItem(int position) {
        return position == 0 ? head : bodyList.get(position - 1);
    }

    /**
     * Counts the head. With three added items the size is 4, valid positions are 0 to 3, and
     * position 2 reads bodyList.get(1).
     */
    public int size() {
        return bodyList.size() + 1;
    }

}
