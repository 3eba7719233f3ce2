/*
 * Reports the outcome as a boolean success rather than a numeric code, and carries data as plain
 * area strings.
 */
package com.qualatia.gfkgj.Bean.Resutl;

import java.util.List;

/**
 * 地区列表结果
 */
public class BaseGetAreaBean {

    private boolean success;
    private List<String> data;

    public boolean isSuccess() {
        return success;
    }

    public List<String> getData() {
        return data;
    }
}
