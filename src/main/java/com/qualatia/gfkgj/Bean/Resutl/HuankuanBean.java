/*
 * One plan summary. Ids and bank fields are strings, start and end are raw long timestamps, amount
 * and fee are doubles, and there are two counts and a reason text.
 */
package com.qualatia.gfkgj.Bean.Resutl;

/**
 * 还款计划
 */
public class HuankuanBean {

    private String planNo;
    private String bankName;
    private String bankNo;
    private long startDate;
    private long endDate;
    private double payBackAmt;
    private double feeAmt;
    /**
     * completeNum and awaitNum are stored separately, and no total or progress value is derived
     * from them here.
     */
    private int completeNum;
    private int awaitNum;
    private String reason;

    public String getPlanNo() {
        return planNo;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBankNo() {
        return bankNo;
    }

    public long getStartDate() {
        return startDate;
    }

    public long getEndDate() {
        return endDate;
    }

    public double getPayBackAmt() {
        return payBackAmt;
    }

    public double getFeeAmt() {
        return feeAmt;
    }

    public int getCompleteNum() {
        return completeNum;
    }

    public int getAwaitNum() {
        return awaitNum;
    }

    public String getReason() {
        return reason;
    }
}
