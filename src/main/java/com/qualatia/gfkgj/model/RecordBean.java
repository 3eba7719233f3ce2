/*
 * Transaction record response: a result code and message, plus a list of transactions. There are
 * only getters, so each field stays null unless filled in directly.
 */
package com.qualatia.gfkgj.model;

import java.util.List;

public class RecordBean {

    private String resCode;
    private String resMsg;
    private List<TxnInfListBean> txnInfList;

    public String getResCode() {
        return resCode;
    }

    public String getResMsg() {
        return resMsg;
    }

    public List<TxnInfListBean> getTxnInfList() {
        return txnInfList;
    }

    /**
     * One transaction: status, creation time, amount, fee, transaction time and card number. All
     * of them are kept as strings, so callers must parse amounts and times themselves.
     */
    public static class TxnInfListBean {

        private String tranSts;
        private String createTm;
        private String txnAmt;
        private String feeAmt;
        private String txnTm;
        private String txnCardNo;

        public String getTranSts() {
            return tranSts;
        }

        public String getCreateTm() {
            return createTm;
        }

        public String getTxnAmt() {
            return txnAmt;
        }

        public String getFeeAmt() {
            return feeAmt;
        }

        public String getTxnTm() {
            return txnTm;
        }

        public String getTxnCardNo() {
            return txnCardNo;
        }
    }
}
