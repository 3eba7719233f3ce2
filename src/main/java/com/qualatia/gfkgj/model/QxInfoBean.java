/*
 * Holds a response with a result code and message, and usrRate, feeAmt, capAmt and cardFlag values
 * as Strings. It also holds nested credit and debit card records, each made of a bank name and a
 * card number.
 */
package com.qualatia.gfkgj.model;

public class QxInfoBean {

    private String usrRate;
    private String capAmt;
    private String resCode;
    /**
     * Nothing here links cardFlag to which of the two card records is set. Both, one or neither
     * may be non-null, so each must be checked on its own.
     */
    private String cardFlag;
    private CredittCardInfoBean credittCardInfo;
    private DebitCardInfoBean debitCardInfo;
    private String resMsg;
    private String feeAmt;

    public DebitCardInfoBean getDebitCardInfo() {
        return debitCardInfo;
    }

    public void setDebitCardInfo(DebitCardInfoBean debitCardInfo) {
        this.debitCardInfo = debitCardInfo;
    }

    public String getUsrRate() {
        return usrRate;
    }

    public void setUsrRate(String usrRate) {
        this.usrRate = usrRate;
    }

    public String getCapAmt() {
        return capAmt;
    }

    public void setCapAmt(String capAmt) {
        this.capAmt = capAmt;
    }

    public String getCardFlag() {
        return cardFlag;
    }

    public void setCardFlag(String cardFlag) {
        this.cardFlag = cardFlag;
    }

    public String getResCode() {
        return resCode;
    }

    public void setResCode(String resCode) {
        this.resCode = resCode;
    }

    public CredittCardInfoBean getCredittCardInfo() {
        return credittCardInfo;
    }

    public void setCredittCardInfo(CredittCardInfoBean credittCardInfo) {
        this.credittCardInfo = credittCardInfo;
    }

    public String getResMsg() {
        return resMsg;
    }

    public void setResMsg(String resMsg) {
        this.resMsg = resMsg;
    }

    public String getFeeAmt() {
        return feeAmt;
    }

    public void setFeeAmt(String feeAmt) {
        this.feeAmt = feeAmt;
    }

    /**
     * Same fields as MutualBean.CredittCardInfoBean but a separate type, so values pass between
     * the two only by copying fields.
     */
    public static class CredittCardInfoBean {

        private String bankName;
        private String cardNo;

        public String getBankName() {
            return bankName;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public String getCardNo() {
            return cardNo;
        }

        public void setCardNo(String cardNo) {
            this.cardNo = cardNo;
        }
    }

    /**
     * Shaped exactly like CredittCardInfoBean yet not related to it by type, so a debit record
     * cannot stand in where a credit one is expected.
     */
    public static class DebitCardInfoBean {

        private String bankName;
        private String cardNo;

        public String getBankName() {
            return bankName;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public String getCardNo() {
            return cardNo;
        }

        public void setCardNo(String cardNo) {
            this.cardNo = cardNo;
        }
    }
}
