/*
 * One bill entry with id, type, amount, profit and a long txnDate timestamp left unformatted. It
 * is Serializable, so a whole entry can be passed along, for example as an Intent extra.
 */
package com.qualatia.gfkgj.Bean.Resutl;

import java.io.Serializable;

/**
 * 账单
 */
public class GetBillsBean implements Serializable {

    private String tranId;
    private String tranType;
    private double txnAmount;
    private double profit;
    private long txnDate;

    public String getTranId() {
        return tranId;
    }

    public String getTranType() {
        return tranType;
    }

    public double getTxnAmount() {
        return txnAmount;
    }

    public double getProfit() {
        return profit;
    }

    public long getTxnDate() {
        return txnDate;
    }
}
