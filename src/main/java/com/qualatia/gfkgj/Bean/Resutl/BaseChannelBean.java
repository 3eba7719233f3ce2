/*
 * Wraps code, message and a ChannelBean list. Its text field is message, not msg as in several
 * sibling wrappers.
 */
package com.qualatia.gfkgj.Bean.Resutl;

import java.util.List;

/**
 * 通道列表结果
 */
public class BaseChannelBean {

    private int code;
    private String message;
    private List<ChannelBean> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<ChannelBean> getData() {
        return data;
    }
}
