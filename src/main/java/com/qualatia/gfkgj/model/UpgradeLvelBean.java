/*
 * Upgrade level response: a result code, a message and a QR code URL.
 */
package com.qualatia.gfkgj.model;

public class UpgradeLvelBean {

    private String resCode;
    private String resMsg;
    private String qrUrl;

    public String getResCode() {
        return resCode;
    }

    public String getResMsg() {
        return resMsg;
    }

    public String getQrUrl() {
        return qrUrl;
    }
}
