/*
 * Holds a three-level detail response. The top level carries a result code, message and count, and
 * each PayBackDetailBean groups one date with a total and its list of PaybackInfoBean entries.
 * Each entry holds one transaction's date, time, merchant, status, amount and fee. TypeBean takes
 * a PayBackDetailBean as its head and PaybackInfoBean items as its body.
 */
package com.qualatia.gfkgj.model;

import java.util.List;

public class PlanDetail2Bean {

    /**
     * Stored apart from payBackDetail; nothing here keeps it equal to the list's size.
     */
    private int payBackDetailNum;
    private String resCode;
    private String resMsg;
    private List<PayBackDetailBean> payBackDetail;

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
     * Static nested, so TypeBean can name it as PlanDetail2Bean.PayBackDetailBean and build it
     * without an outer instance. It is a different class from PlanDetailBean.PayBackDetailBean
     * despite the shared simple name.
     */
    public static class PayBackDetailBean {
        private String date;
        private String txnTotalAmt;
        private List<PaybackInfoBean> paybackInfo;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getTxnTotalAmt() {
            return txnTotalAmt;
        }

        /**
         * The setter is named setPaybackAmt, yet it writes txnTotalAmt, the field that
         * getTxnTotalAmt returns. The two form a pair by field, not by name.
         */
        public void setPaybackAmt(String txnTotalAmt) {
            this.txnTotalAmt = txnTotalAmt;
        }

        public List<PaybackInfoBean> getPaybackInfo() {
            return paybackInfo;
        }

        public void setPaybackInfo(List<PaybackInfoBean> paybackInfo) {
            this.paybackInfo = paybackInfo;
        }

        public static class PaybackInfoBean {

            /**
             * All transaction values, amounts included, are kept as Strings, so sums or
             * comparisons need parsing first.
             */
            private String txnDt;
            private String txnMercNm;
            private String txnSts;
            private String txnTm;
            private String txnAmt;
            private String feeAmt;

            public String getTxnDt() {
                return txnDt;
            }

            public void setTxnDt(String txnDt) {
                this.txnDt = txnDt;
            }

            public String getTxnMercNm() {
                return txnMercNm;
            }

            public void setTxnMercNm(String txnMercNm) {
                this.txnMercNm = txnMercNm;
            }

            public String getTxnSts() {
                return txnSts;
            }

            public void setTxnSts(String txnSts) {
                this.txnSts = txnSts;
            }

            public String getTxnTm() {
                return txnTm;
            }

            public void setTxnTm(String txnTm) {
                this.txnTm = txnTm;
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
}
