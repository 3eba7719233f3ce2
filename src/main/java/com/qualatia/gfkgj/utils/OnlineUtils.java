/*
 * Handles an expired login: shows a toast, clears the login cache, calls AppManager's exit with
 * the given activity, then opens LoginActivity and finishes that activity.
 */
package com.qualatia.gfkgj.utils;

import android.app.Activity;
import android.content.Intent;

import com.blankj.utilcode.util.ToastUtils;
import com.qualatia.gfkgj.AppManager;
import com.qualatia.gfkgj.Cache.CacheManage;
import com.qualatia.gfkgj.activity.LoginActivity;

/**
 * 登录状态失效 (resCode 1901/1902) 的处理
 */
public class OnlineUtils {

    /**
     * 提示登录失效, 清除登录缓存, 关闭所有页面并回到登录页
     */
    public static void iseffective(Activity activity) {
        ToastUtils.showShort("登录已失效，请重新登录！");
        CacheManage.getInstance().clear();
        AppManager.getAppManager().exit(activity);
        // The login page is started from the passed activity after exit, so that activity must
        // still be able to start activities at this point.
        activity.startActivity(new Intent(activity, LoginActivity.class));
        activity.finish();
    }
}
