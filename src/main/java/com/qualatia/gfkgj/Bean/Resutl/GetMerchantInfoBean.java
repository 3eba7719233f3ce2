/*
 * Read-only merchant profile. Names, phone and referrer are strings, registerTime is a raw long,
 * and the two contribution figures are doubles.
 */
package com.qualatia.gfkgj.Bean.Resutl;

/**
 * 商户详情
 */
public class GetMerchantInfoBean {

    private String userName;
    /**
     * usrLvlFlag and realFlag are strings, not booleans or enums, so compare them as text.
     */
    private String usrLvlFlag;
    private String userlvl;
    private long registerTime;
    private String realFlag;
    private String phoneNo;
    private String refName;
    private double txnContribute;
    private double contribute;
    /**
     * A count-like value kept as a String, so any arithmetic needs parsing first.
     */
    private String juniorNum;

    public String getUserName() {
        return userName;
    }

    public String getUsrLvlFlag() {
        return usrLvlFlag;
    }

    public String getUserlvl() {
        return userlvl;
    }

    public long getRegisterTime() {
        return registerTime;
    }

    public String getRealFlag() {
        return realFlag;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public String getRefName() {
        return refName;
    }

    public double getTxnContribute() {
        return txnContribute;
    }

    public double getContribute() {
        return contribute;
    }

    public String getJuniorNum() {
        return juniorNum;
    }
}
