/*
 * Wraps code, msg and one ProfitSumBean holding six profit figures. data stays null if it was
 * never set.
 */
package com.qualatia.gfkgj.Bean.Resutl;

/**
 * 收益统计结果
 */
public class BaseProfitSumBean {

    private int code;
    private String msg;
    private ProfitSumBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public ProfitSumBean getData() {
        return data;
    }
}
