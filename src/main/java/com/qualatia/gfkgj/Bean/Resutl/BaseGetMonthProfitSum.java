/*
 * Pairs a status code with one GetMonthProfitSumResultBean, which holds the month's five profit
 * figures.
 */
package com.qualatia.gfkgj.Bean.Resutl;

/**
 * 月收益统计结果
 */
public class BaseGetMonthProfitSum {

    private int code;
    private GetMonthProfitSumResultBean data;

    public int getCode() {
        return code;
    }

    public GetMonthProfitSumResultBean getData() {
        return data;
    }
}
