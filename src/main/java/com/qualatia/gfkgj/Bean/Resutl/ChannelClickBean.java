/*
 * Has both a numeric code and a boolean success, which are read separately, plus an int data value
 * and a message text.
 */
package com.qualatia.gfkgj.Bean.Resutl;

/**
 * 通道是否已注册
 */
public class ChannelClickBean {

    private int code;
    private boolean success;
    private int data;
    private String message;

    public int getCode() {
        return code;
    }

    public boolean isSuccess() {
        return success;
    }

    public int getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }
}
