/*
 * Repayment response: a result code and message, plus a list of bank cards with their billing and
 * repayment details. There are only getters, so each field stays null unless filled in directly.
 */
package com.qualatia.gfkgj.model;

import java.util.List;

public class RepaymentBean {

    private String resCode;
    private String resMsg;
    private List<BankInfListBean> bankInfList;

    public String getResCode() {
        return resCode;
    }

    public String getResMsg() {
        return resMsg;
    }

    public List<BankInfListBean> getBankInfList() {
        return bankInfList;
    }

    /**
     * One card's repayment details: bank name, card number, bill date, repayment date, credit
     * limit, balance, total points and a plan flag. Every value is a string, including the numbers
     * and dates, so callers must parse and compare them themselves.
     */
    public static class BankInfListBean {

        private String bankName;
        private String cardNo;
        private String billDate;
        private String repayDate;
        private String cardLimit;
        private String balance;
        private String totalPoint;
        private String planFlag;

        public String getBankName() {
            return bankName;
        }

        public String getCardNo() {
            return cardNo;
        }

        public String getBillDate() {
            return billDate;
        }

        public String getRepayDate() {
            return repayDate;
        }

        public String getCardLimit() {
            return cardLimit;
        }

        public String getBalance() {
            return balance;
        }

        public String getTotalPoint() {
            return totalPoint;
        }

        public String getPlanFlag() {
            return planFlag;
        }
    }
}
