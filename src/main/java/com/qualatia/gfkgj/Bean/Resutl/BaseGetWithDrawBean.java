/*
 * Pairs a status code with a DataBean that holds a total and the individual records behind it.
 */
package com.qualatia.gfkgj.Bean.Resutl;

import java.util.List;

/**
 * 提现记录结果
 */
public class BaseGetWithDrawBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Each record reuses GetBillsDetailBean. sum is delivered as a value and is not computed from
     * the list.
     */
    public static class DataBean {

        private double sum;
        private List<GetBillsDetailBean> list;

        public double getSum() {
            return sum;
        }

        public List<GetBillsDetailBean> getList() {
            return list;
        }
    }
}
