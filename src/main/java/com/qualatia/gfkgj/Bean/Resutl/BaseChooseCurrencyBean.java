/*
 * Wraps a ChooseCurrencyBean list and keeps its status in resCode rather than code, so status
 * checks must read getResCode.
 */
package com.qualatia.gfkgj.Bean.Resutl;

import java.util.List;

/**
 * 币种列表结果
 */
public class BaseChooseCurrencyBean {

    private int resCode;
    private List<ChooseCurrencyBean> data;

    public int getResCode() {
        return resCode;
    }

    public List<ChooseCurrencyBean> getData() {
        return data;
    }
}
