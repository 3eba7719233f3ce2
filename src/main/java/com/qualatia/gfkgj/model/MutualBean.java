/*
 * Holds a response with a result code and message, a rate and a fee kept as Strings, and one
 * nested credit card record made of a bank name and a card number.
 */
package com.qualatia.gfkgj.model;

public class MutualBean {

    private String usrRate;
    private String resCode;
    /**
     * Null until set, so code that reads through it must check for null first.
     */
    private CredittCardInfoBean credittCardInfo;
    private String resMsg;
    private String feeAmt;

    public String getUsrRate() {
        return usrRate;
    }

    public void setUsrRate(String usrRate) {
        this.usrRate = usrRate;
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
     * Has the same two fields as QxInfoBean.CredittCardInfoBean but is a separate type. An
     * instance of one cannot be assigned to the other, so copy the fields instead.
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
}
