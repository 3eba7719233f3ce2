/*
 * Card list response: a result code and message, the holder's name and ID number, and a list of
 * bank cards. There are only getters, so every field stays null unless filled in directly.
 */
package com.qualatia.gfkgj.model;

import java.util.List;

public class MyCardBean {

    private String resCode;
    private String resMsg;
    private String usrName;
    private String idNo;
    private List<BankInfListBean> bankInfList;

    public String getResCode() {
        return resCode;
    }

    public String getResMsg() {
        return resMsg;
    }

    public String getUsrName() {
        return usrName;
    }

    public String getIdNo() {
        return idNo;
    }

    public List<BankInfListBean> getBankInfList() {
        return bankInfList;
    }

    /**
     * One bank card: bank name, card number, card type and reserved phone number, all kept as
     * strings.
     */
    public static class BankInfListBean {

        private String bankName;
        private String cardNo;
        private String cardType;
        private String resTel;

        public String getBankName() {
            return bankName;
        }

        public String getCardNo() {
            return cardNo;
        }

        public String getCardType() {
            return cardType;
        }

        public String getResTel() {
            return resTel;
        }
    }
}
