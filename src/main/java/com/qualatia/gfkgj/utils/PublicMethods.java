/*
 * Shared helpers that map transaction type codes to display names, format millisecond timestamps,
 * read today's year, month or day, and test whether a timestamp is more than a day old.
 */
package com.qualatia.gfkgj.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 公共方法: 交易类型名称、时间格式化
 */
public class PublicMethods {

    private static final long ONE_DAY = 24 * 60 * 60 * 1000L;

    /**
     * 交易类型代码转名称
     * 1-代还 2-快捷收款 3-互助还款 4-升级 5-办卡 6-合伙人 7-境外消费
     */
    public static String GetBusinessType(String tranType) {
        // Switching on a String calls hashCode on it, so a null tranType throws
        // NullPointerException; any code outside "1" to "7" gives "其他".
        switch (tranType) {
            case "1":
                return "代还";
            case "2":
                return "快捷收款";
            case "3":
                return "互助还款";
            case "4":
                return "升级";
            case "5":
                return "办卡";
            case "6":
                return "合伙人";
            case "7":
                return "境外消费";
            default:
                return "其他";
        }
    }

    /**
     * 时间戳(毫秒)格式化为 yyyy-MM-dd HH:mm:ss, 没有时间时返回空串
     */
    public static String GetCurrentData(long time) {
        // Zero or negative times mean "no time" and give an empty string instead of a 1970 date.
        if (time <= 0) {
            return "";
        }
        // A new formatter is made per call and uses the device's default time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdf.format(new Date(time));
    }

    /**
     * 当前日期: 0-年 1-月(1~12) 2-日
     */
    public static int GetYearMonthDay(int type) {
        Calendar calendar = Calendar.getInstance();
        switch (type) {
            case 0:
                return calendar.get(Calendar.YEAR);
            case 1:
                // Calendar months run 0 to 11, so one is added; January gives 1.
                return calendar.get(Calendar.MONTH) + 1;
            // Any type other than 0 or 1 returns the day of month.
            default:
                return calendar.get(Calendar.DAY_OF_MONTH);
        }
    }

    /**
     * 时间戳(毫秒)距今是否超过一天
     */
    public static boolean overOneDay(long time) {
        // Example: a time 25 hours ago gives 90,000,000 ms, which is more than ONE_DAY
        // (86,400,000), so true; exactly 24 hours gives false, and a future time gives a negative
        // difference and false.
        return System.currentTimeMillis() - time > ONE_DAY;
    }
}
