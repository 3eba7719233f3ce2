/*
 * Five separate profit figures for a month, held as doubles. No total is kept or computed here, so
 * any sum must be added up by the caller and may show floating-point rounding.
 */
package com.qualatia.gfkgj.Bean.Resutl;

/**
 * 月收益统计
 */
public class GetMonthProfitSumResultBean {

    private double juniorTxnProfit;
    private double upgradeProfit;
    private double cityPanterProfit;
    private double recommendCardProfit;
    private double overSealProfit;

    public double getJuniorTxnProfit() {
        return juniorTxnProfit;
    }

    public double getUpgradeProfit() {
        return upgradeProfit;
    }

    public double getCityPanterProfit() {
        return cityPanterProfit;
    }

    public double getRecommendCardProfit() {
        return recommendCardProfit;
    }

    public double getOverSealProfit() {
        return overSealProfit;
    }
}
