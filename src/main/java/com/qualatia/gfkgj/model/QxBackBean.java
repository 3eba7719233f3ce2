/*
 * Response holding a result code, a message and an HTML string for the caller to render.
 */
package com.qualatia.gfkgj.model;

public class QxBackBean {

    private String resCode;
    private String resMsg;
    private String htmStr;

    public String getResCode() {
        return resCode;
    }

    public String getResMsg() {
        return resMsg;
    }

    public String getHtmStr() {
        return htmStr;
    }
}
