/*
 * Wraps code, msg and a DataBean that splits HuankuanBean plans into three separate lists.
 */
package com.qualatia.gfkgj.Bean.Resutl;

import java.util.List;

/**
 * 还款计划结果
 */
public class BaseHuankuanBean {

    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * awaits, sucs and fails are independent lists, and any of them may be null. Nothing here
     * stops one plan from appearing in more than one list.
     */
    public static class DataBean {

        private List<HuankuanBean> awaits;
        private List<HuankuanBean> sucs;
        private List<HuankuanBean> fails;

        public List<HuankuanBean> getAwaits() {
            return awaits;
        }

        public List<HuankuanBean> getSucs() {
            return sucs;
        }

        public List<HuankuanBean> getFails() {
            return fails;
        }
    }
}
