/*
 * Rate query response: a result code and message, the user's rate and a fee amount. Both numbers
 * are kept as strings for the caller to parse.
 */
package com.qualatia.gfkgj.model;

public class RateQueryBean {

    private String resCode;
    private String resMsg;
    private String usrRate;
    private String feeAmt;

    public String getResCode() {
        return resCode;
    }

    public String getResMsg() {
        return resMsg;
    }

    public String getUsrRate() {
        return usrRate;
    }

    public String getFeeAmt() {
        return feeAmt;
    }
}
