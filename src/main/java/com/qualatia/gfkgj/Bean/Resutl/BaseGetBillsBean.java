/*
 * Pairs a status code with a list of GetBillsBean entries. The list stays null if it was never
 * set.
 */
package com.qualatia.gfkgj.Bean.Resutl;

import java.util.List;

/**
 * 账单列表结果
 */
public class BaseGetBillsBean {

    private int code;
    private List<GetBillsBean> data;

    public int getCode() {
        return code;
    }

    public List<GetBillsBean> getData() {
        return data;
    }
}
