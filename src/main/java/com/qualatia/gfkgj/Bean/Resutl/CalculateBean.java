/*
 * Returns one converted amount as a double in data, with the status in resCode.
 */
package com.qualatia.gfkgj.Bean.Resutl;

/**
 * 币种换算结果
 */
public class CalculateBean {

    private int resCode;
    private double data;

    public int getResCode() {
        return resCode;
    }

    public double getData() {
        return data;
    }
}
