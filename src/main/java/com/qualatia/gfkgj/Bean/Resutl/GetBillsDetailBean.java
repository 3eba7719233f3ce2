/*
 * Serializable record of one transaction, used both for a bill detail and for each withdrawal row
 * in BaseGetWithDrawBean. Status, type and channel are strings, txnTm is a raw long timestamp, and
 * amount, fee and rate are doubles.
 */
package com.qualatia.gfkgj.Bean.Resutl;

import java.io.Serializable;

/**
 * 账单详情/提现记录
 */
public class GetBillsDetailBean implements Serializable {

    private String tranId;
    private String tranType;
    private String tranSts;
    private long txnTm;
    private String cnlNo;
    private double txnAmt;
    private double feeAmt;
    private double txnRate;
    /**
     * Card numbers are Strings, which keeps leading zeros and digit counts beyond the range of
     * long. No masking happens here.
     */
    private String txnCardNo;
    private String clrCardNo;
    private String corgTranId;
    private String name;
    private String tel;

    public String getTranId() {
        return tranId;
    }

    public String getTranType() {
        return tranType;
    }

    public String getTranSts() {
        return tranSts;
    }

    public long getTxnTm() {
        return txnTm;
    }

    public String getCnlNo() {
        return cnlNo;
    }

    public double getTxnAmt() {
        return txnAmt;
    }

    public double getFeeAmt() {
        return feeAmt;
    }

    public double getTxnRate() {
        return txnRate;
    }

    public String getTxnCardNo() {
        return txnCardNo;
    }

    public String getClrCardNo() {
        return clrCardNo;
    }

    public String getCorgTranId() {
        return corgTranId;
    }

    public String getName() {
        return name;
    }

    public String getTel() {
        return tel;
    }
}
