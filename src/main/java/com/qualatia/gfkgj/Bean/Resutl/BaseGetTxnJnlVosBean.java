/*
 * Pairs a status code with a list of GetTxnJnlVosItemBean entries. The list is null rather than
 * empty when absent.
 */
package com.qualatia.gfkgj.Bean.Resutl;

import java.util.List;

/**
 * 收款记录结果
 */
public class BaseGetTxnJnlVosBean {

    private int code;
    private List<GetTxnJnlVosItemBean> data;

    public int getCode() {
        return code;
    }

    public List<GetTxnJnlVosItemBean> getData() {
        return data;
    }
}
