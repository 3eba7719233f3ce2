/*
 * Keeps one process-wide stack of activities, created lazily on the first getAppManager call, so
 * that exit can finish every tracked activity at once. Callers must add and remove each activity
 * themselves.
 */
package com.qualatia.gfkgj;

import android.app.Activity;
import android.content.Context;

import java.util.Stack;

/**
 * Activity 栈管理, 用于退出应用
 */
public class AppManager {

    private static AppManager instance;
    private final Stack<Activity> activityStack = new Stack<>();

    public static AppManager getAppManager() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    public void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    /**
     * 退出应用: 结束所有 Activity
     */
    public void exit(Context context) {
        for (Activity activity : activityStack) {
            activity.finish();
        }
        // Clearing after finishing drops every reference, so a later addActivity starts from an
        // empty stack.
        activityStack.clear();
    }
}
