/*
 * Holds the string keys under which CacheManage stores values in Hawk, plus a settable model field
 * and a marker annotation.
 */
package com.qualatia.gfkgj.Cache;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class CacheModel {
    /**
     * 储存使用常量字符串
     */
    public static final String SESSION_ID = "session_id";
    public static final String RELAUTHFLAG = "relauth_flag";
    public static final String NOPWDFLAG = "pwd_flag";
    public static final String USRNAME = "user_name";
    public static final String PHONENUMBER = "phone_number";
    public static final String IDCARD = "idcard";
    public static final String SERVICE_PHONE = "service_phone";
    public static final String ISLOGIN = "islogin";
    public static final String FIRSTUPDATE = "isFirstUedate";
    public static final String USERBEAN = "userbean";
    public static final String ISFIRST = "isfirst";
    public static final String HEADURL = "headUrl";
    public static final String HANDPW = "handPw";
    public static final String HANDOPENFLAY = "handOpenFlag";
    public static final String EMAIL="email";

    /**
     * 储存对象标识
     */
    private String model;

    public void setModel(String model) {
        this.model = model;
    }

    /**
     * SOURCE retention drops this annotation at compile time, so it cannot be seen through
     * reflection at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Model {
    }
}
