/*
 * Validates phone numbers and login passwords with fixed regular expressions; null input gives
 * false.
 */
package com.qualatia.gfkgj.utils;

import java.util.regex.Pattern;

/**
 * 正则校验
 */
public class RegexUtils {

    /**
     * 大陆手机号: 1 开头的 11 位数字
     */
    private static final String REGEX_PHONE = "^1\\d{10}$";

    /**
     * 登录密码: 6-16 位字母或数字
     */
    private static final String REGEX_PWD = "^[a-zA-Z0-9]{6,16}$";

    /**
     * Example: "12345678901" passes, while "+8612345678901" or a 10-digit string fails.
     */
    public static boolean isPhoneNumber(String phone) {
        return phone != null && Pattern.matches(REGEX_PHONE, phone);
    }

    public static boolean isPwd(String pwd) {
        // Example: "abc123" passes, while "abc_123" fails on the underscore and "abc12" is too
        // short.
        return pwd != null && Pattern.matches(REGEX_PWD, pwd);
    }
}
