/*
 * Upgrade information response: a result code and message, plus two amounts kept as strings,
 * upNeedAmt and up2NeedAmt.
 */
package com.qualatia.gfkgj.model;

public class UpgradeInfoBean {

    private String resCode;
    private String resMsg;
    private String upNeedAmt;
    private String up2NeedAmt;

    public String getResCode() {
        return resCode;
    }

    public String getResMsg() {
        return resMsg;
    }

    public String getUpNeedAmt() {
        return upNeedAmt;
    }

    public String getUp2NeedAmt() {
        return up2NeedAmt;
    }
}
