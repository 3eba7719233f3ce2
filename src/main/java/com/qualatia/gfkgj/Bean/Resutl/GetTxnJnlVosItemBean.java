/*
 * One receipt record holding an id, status, channel, amounts, card numbers and a retMsg text, with
 * tmSmp as a raw long timestamp. Unlike GetBillsDetailBean it is not Serializable, so it cannot be
 * put in an Intent as a Serializable extra.
 */
package com.qualatia.gfkgj.Bean.Resutl;

/**
 * 收款记录
 */
public class GetTxnJnlVosItemBean {

    private String tranId;
    private String tranSts;
    private long tmSmp;
    private String channelName;
    private double txnAmt;
    private double feeAmt;
    private String txnCardNo;
    private String clrCardNo;
    private String retMsg;

    public String getTranId() {
        return tranId;
    }

    public String getTranSts() {
        return tranSts;
    }

    public long getTmSmp() {
        return tmSmp;
    }

    public String getChannelName() {
        return channelName;
    }

    public double getTxnAmt() {
        return txnAmt;
    }

    public double getFeeAmt() {
        return feeAmt;
    }

    public String getTxnCardNo() {
        return txnCardNo;
    }

    public String getClrCardNo() {
        return clrCardNo;
    }

    public String getRetMsg() {
        return retMsg;
    }
}
