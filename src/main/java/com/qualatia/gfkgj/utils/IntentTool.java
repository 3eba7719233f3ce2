/*
 * Starts activities from any Context. All three overloads lead to the Intent version, which adds
 * the new-task flag when the Context is not an Activity.
 */
package com.qualatia.gfkgj.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * 页面跳转
 */
public class IntentTool {

    public static void startActivity(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            // 非 Activity 的 Context 启动页面需要新任务栈
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void startActivity(Context context, IntentBuilder builder) {
        // Builds the Intent and passes it to the Intent version, so the new-task rule applies here
        // too.
        startActivity(context, builder.build());
    }

    public static void startActivity(Context context, Class<?> cls) {
        // Starts the page with a bare Intent that carries no extras.
        startActivity(context, new Intent(context, cls));
    }
}
