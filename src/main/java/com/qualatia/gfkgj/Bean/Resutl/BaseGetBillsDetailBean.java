/*
 * Pairs a status code with a single GetBillsDetailBean as its data, not with a list.
 */
package com.qualatia.gfkgj.Bean.Resutl;

/**
 * 账单详情结果
 */
public class BaseGetBillsDetailBean {

    private int code;
    private GetBillsDetailBean data;

    public int getCode() {
        return code;
    }

    public GetBillsDetailBean getData() {
        return data;
    }
}
