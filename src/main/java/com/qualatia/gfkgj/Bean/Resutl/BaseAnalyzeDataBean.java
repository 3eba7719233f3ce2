/*
 * Wraps a status code, a msg text and a list of AnalyzeDataBean periods. data is null, not empty,
 * when it was never set.
 */
package com.qualatia.gfkgj.Bean.Resutl;

import java.util.List;

/**
 * 数据分析结果
 */
public class BaseAnalyzeDataBean {

    private int code;
    private String msg;
    private List<AnalyzeDataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<AnalyzeDataBean> getData() {
        return data;
    }
}
