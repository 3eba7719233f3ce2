/*
 * Holds only a DataBean of seven integer counters, with no status code or message to check.
 */
package com.qualatia.gfkgj.Bean.Resutl;

/**
 * 商户统计结果
 */
public class BusinessAnalyzeBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Each counter is a plain int read straight from its field, so a value that was never set
     * reads as 0. No counter is derived from another, so any totals or ratios must be computed by
     * the caller.
     */
    public static class DataBean {

        private int registerNum;
        private int realNameNum;
        private int surpassPayOnceNum;
        private int surpassPayBackOnecNum;
        private int surpassPay1W;
        private int surpassPayBack1W;
        private int pushOneNum;

        public int getRegisterNum() {
            return registerNum;
        }

        public int getRealNameNum() {
            return realNameNum;
        }

        public int getSurpassPayOnceNum() {
            return surpassPayOnceNum;
        }

        public int getSurpassPayBackOnecNum() {
            return surpassPayBackOnecNum;
        }

        public int getSurpassPay1W() {
            return surpassPay1W;
        }

        public int getSurpassPayBack1W() {
            return surpassPayBack1W;
        }

        public int getPushOneNum() {
            return pushOneNum;
        }
    }
}
