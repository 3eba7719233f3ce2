/*
 * Wraps code, msg and a list of GetChoicePicBean entries, each of which carries only a picture URL
 * string.
 */
package com.qualatia.gfkgj.Bean.Resutl;

import java.util.List;

/**
 * 邀请图片列表结果
 */
public class BaseGetChoicePicBean {

    private int code;
    private String msg;
    private List<GetChoicePicBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<GetChoicePicBean> getData() {
        return data;
    }
}
