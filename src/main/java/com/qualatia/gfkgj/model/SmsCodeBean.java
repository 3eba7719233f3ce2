/*
 * Response to an SMS code request that holds only a result code and a message.
 */
package com.qualatia.gfkgj.model;

public class SmsCodeBean {

    private String resCode;
    private String resMsg;

    public String getResCode() {
        return resCode;
    }

    public String getResMsg() {
        return resMsg;
    }
}
