/*
 * Holds a plan detail response in flat form. It has a result code and message, the plan's start
 * and end dates, pay-back, frozen and fee amounts and a per-day count, all as Strings. It also has
 * a count and a list of entries, each with a date, status, amount and fee.
 */
package com.qualatia.gfkgj.model;

import java.util.List;

public class PlanDetailBean {

    private String startDt;
    private String resCode;
    /**
     * The only int at this level. It is stored apart from payBackDetail, and nothing here keeps it
     * equal to the list's size.
     */
    private int payBackDetailNum;
    private String resMsg;
    private String endDt;
    /**
     * Amounts are Strings here, although CardPlanBean.PayBackPlanListBean holds the same-named
     * amounts as int, so moving values between them needs parsing or formatting.
     */
    private String payBackAmt;
    private String cntPerDay;
    private String frozenAmt;
    private String feeAmt;
    private List<PayBackDetailBean> payBackDetail;

    public String getStartDt() {
        return startDt;
    }

    public void setStartDt(String startDt) {
        this.startDt = startDt;
    }

    public String getEndDt() {
        return endDt;
    }

    public void setEndDt(String endDt) {
        this.endDt = endDt;
    }

    public String getFeeAmt() {
        return feeAmt;
    }

    public void setFeeAmt(String feeAmt) {
        this.feeAmt = feeAmt;
    }

    public String getFrozenAmt() {
        return frozenAmt;
    }

    public void setFrozenAmt(String frozenAmt) {
        this.frozenAmt = frozenAmt;
    }

    public String getPayBackAmt() {
        return payBackAmt;
    }

    public void setPayBackAmt(String payBackAmt) {
        this.payBackAmt = payBackAmt;
    }

    public String getCntPerDay() {
        return cntPerDay;
    }

    public void setCntPerDay(String cntPerDay) {
        this.cntPerDay = cntPerDay;
    }

    public String getResCode() {
        return resCode;
    }

    public void setResCode(String resCode) {
        this.resCode = resCode;
    }

    public int getPayBackDetailNum() {
        return payBackDetailNum;
    }

    public void setPayBackDetailNum(int payBackDetailNum) {
        this.payBackDetailNum = payBackDetailNum;
    }

    public String getResMsg() {
        return resMsg;
    }

    public void setResMsg(String resMsg) {
        this.resMsg = resMsg;
    }

    public List<PayBackDetailBean> getPayBackDetail() {
        return payBackDetail;
    }

    public void setPayBackDetail(List<PayBackDetailBean> payBackDetail) {
        this.payBackDetail = payBackDetail;
    }

    /**
     * Distinct from PlanDetail2Bean.PayBackDetailBean despite the same simple name. This one is a
     * single flat entry rather than a group of entries, so code that imports both must qualify one
     * of them.
     */
    public static class PayBackDetailBean {

        private String txnDt;
        private String txnSts;
        private String txnAmt;
        private String feeAmt;

        public String getTxnDt() {
            return txnDt;
        }

        public void setTxnDt(String txnDt) {
            this.txnDt = txnDt;
        }

        public String getTxnSts() {
            return txnSts;
        }

        public void setTxnSts(String txnSts) {
            this.txnSts = txnSts;
        }

        public String getTxnAmt() {
            return txnAmt;
        }

        public void setTxnAmt(String txnAmt) {
            this.txnAmt = txnAmt;
        }

        public String getFeeAmt() {
            return feeAmt;
        }

        public void setFeeAmt(String feeAmt) {
            this.feeAmt = feeAmt;
        }
    }
}
