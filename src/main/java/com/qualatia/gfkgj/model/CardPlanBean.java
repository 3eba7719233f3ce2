/*
 * Holds a pay-back plan list response: a result code and message, a plan count, and one nested
 * bean per plan with its status, dates, card and amounts. All of it is plain mutable data with no
 * checks, so any field may be null or zero until it is set.
 */
package com.qualatia.gfkgj.model;

import java.util.List;

public class CardPlanBean {

    /**
     * The count is stored apart from payBackPlanList. Nothing here derives it from the list's size
     * or keeps the two equal, so read both where they may differ.
     */
    private int payBackPlanNum;
    private String resCode;
    private String resMsg;
    /**
     * Null until set. The list reference is stored and returned as given, so changes made through
     * the returned list show in this bean.
     */
    private List<PayBackPlanListBean> payBackPlanList;

    public int getPayBackPlanNum() {
        return payBackPlanNum;
    }

    public void setPayBackPlanNum(int payBackPlanNum) {
        this.payBackPlanNum = payBackPlanNum;
    }

    public String getResCode() {
        return resCode;
    }

    public void setResCode(String resCode) {
        this.resCode = resCode;
    }

    public String getResMsg() {
        return resMsg;
    }

    public void setResMsg(String resMsg) {
        this.resMsg = resMsg;
    }

    public List<PayBackPlanListBean> getPayBackPlanList() {
        return payBackPlanList;
    }

    public void setPayBackPlanList(List<PayBackPlanListBean> payBackPlanList) {
        this.payBackPlanList = payBackPlanList;
    }

    /**
     * Static nested, so instances need no outer CardPlanBean and can be built on their own, one
     * per plan in the list.
     */
    public static class PayBackPlanListBean {

        private String planNo;
        private String planSts;
        /**
         * Amounts here are int, while PlanDetailBean holds the same-named amounts as String, so
         * values moved between the two need converting.
         */
        private int frozenAmt;
        private String startDt;
        private String endDt;
        private int payBackAmt;
        /**
         * Kept as a String, not a number, and spelled cntPerday, unlike cntPerDay in
         * PlanDetailBean.
         */
        private String cntPerday;
        private String planTm;
        private String cardNo;
        private int feeAmt;

        public String getPlanNo() {
            return planNo;
        }

        public void setPlanNo(String planNo) {
            this.planNo = planNo;
        }

        public String getPlanSts() {
            return planSts;
        }

        public void setPlanSts(String planSts) {
            this.planSts = planSts;
        }

        public int getFrozenAmt() {
            return frozenAmt;
        }

        public void setFrozenAmt(int frozenAmt) {
            this.frozenAmt = frozenAmt;
        }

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

        public int getPayBackAmt() {
            return payBackAmt;
        }

        public void setPayBackAmt(int payBackAmt) {
            this.payBackAmt = payBackAmt;
        }

        public String getCntPerday() {
            return cntPerday;
        }

        public void setCntPerday(String cntPerday) {
            this.cntPerday = cntPerday;
        }

        public String getPlanTm() {
            return planTm;
        }

        public void setPlanTm(String planTm) {
            this.planTm = planTm;
        }

        public String getCardNo() {
            return cardNo;
        }

        public void setCardNo(String cardNo) {
            this.cardNo = cardNo;
        }

        public int getFeeAmt() {
            return feeAmt;
        }

        public void setFeeAmt(int feeAmt) {
            this.feeAmt = feeAmt;
        }
    }
}
