/*
 * Read-only description of one channel. It holds a name, fee and limit figures as doubles, start
 * and end times as strings, and link strings for registering and paying.
 */
package com.qualatia.gfkgj.Bean.Resutl;

/**
 * 还款/收款通道
 */
public class ChannelBean {

    private String channelName;
    /**
     * There are two parallel groups of fee figures: channelRate through dailyLimit, and rate
     * through maxmum. Nothing here links or converts them, so read each value from its own getter.
     */
    private double channelRate;
    private double serviceCharge;
    private double singleMinimum;
    private double singleLimit;
    private double dailyLimit;
    private double rate;
    private double charge;
    private double minimum;
    private double maxmum;
    private double upgradeDecrease;
    /**
     * Times stay raw strings, and no parsing or comparison with the current time happens here.
     */
    private String startTime;
    private String endTime;
    private String remind;
    private String registerUrl;
    /**
     * hasRegisterUrl is a String like the other two links, not a boolean flag.
     */
    private String hasRegisterUrl;
    private String payUrl;

    public String getChannelName() {
        return channelName;
    }

    public double getChannelRate() {
        return channelRate;
    }

    public double getServiceCharge() {
        return serviceCharge;
    }

    public double getSingleMinimum() {
        return singleMinimum;
    }

    public double getSingleLimit() {
        return singleLimit;
    }

    public double getDailyLimit() {
        return dailyLimit;
    }

    public double getRate() {
        return rate;
    }

    public double getCharge() {
        return charge;
    }

    public double getMinimum() {
        return minimum;
    }

    public double getMaxmum() {
        return maxmum;
    }

    public double getUpgradeDecrease() {
        return upgradeDecrease;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getRemind() {
        return remind;
    }

    public String getRegisterUrl() {
        return registerUrl;
    }

    public String getHasRegisterUrl() {
        return hasRegisterUrl;
    }

    public String getPayUrl() {
        return payUrl;
    }
}
