/*
 * Holds one period's date label and profit sum. With no setters, both fields keep null and 0.0
 * unless they are set reflectively.
 */
package com.qualatia.gfkgj.Bean.Resutl;

/**
 * 数据分析: 每个时间段的分润
 */
public class AnalyzeDataBean {

    private String strDate;
    private double sum;

    public String getStrDate() {
        return strDate;
    }

    public double getSum() {
        return sum;
    }
}
