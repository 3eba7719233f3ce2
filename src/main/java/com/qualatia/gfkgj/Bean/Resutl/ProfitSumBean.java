/*
 * Six profit figures held as independent doubles, each 0.0 when missing. Nothing here adds them
 * up, so any total shown must be summed by the caller.
 */
package com.qualatia.gfkgj.Bean.Resutl;

/**
 * 收益统计
 */
public class ProfitSumBean {

    private double payProfit;
    private double payBackProfit;
    private double overSeasProfit;
    private double recommedProfit;
    private double awardProfit;
    private double lieProfit;

    public double getPayProfit() {
        return payProfit;
    }

    public double getPayBackProfit() {
        return payBackProfit;
    }

    public double getOverSeasProfit() {
        return overSeasProfit;
    }

    public double getRecommedProfit() {
        return recommedProfit;
    }

    public double getAwardProfit() {
        return awardProfit;
    }

    public double getLieProfit() {
        return lieProfit;
    }
}
