/*
 * Checks whether a string has an email address shape, and returns false for null.
 */
package com.qualatia.gfkgj.utils;

import java.util.regex.Pattern;

/**
 * 格式校验
 */
public class PatternUtils {

    private static final String REGEX_EMAIL = "^[A-Za-z0-9_.+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$";

    public static boolean isEmail(String email) {
        return email != null && Pattern.matches(REGEX_EMAIL, email);
    }
}
