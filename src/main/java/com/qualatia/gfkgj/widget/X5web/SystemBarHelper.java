/*
 * Helpers that make room for a transparent status bar by reading the platform's status bar height.
 */
package com.qualatia.gfkgj.widget.X5web;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * 状态栏相关的工具
 */
public class SystemBarHelper {

    /**
     * 把 view 的高度和上边距加上状态栏的高度，使其内容不被透明状态栏盖住
     */
    public static void setHeightAndPadding(Context context, View view) {
        int statusBarHeight = getStatusBarHeight(context);
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        // Only a fixed height is increased; MATCH_PARENT (-1) and WRAP_CONTENT (-2) are negative
        // and left alone, and a wrap_content view grows through the added padding.
        if (lp.height > 0) {
            lp.height += statusBarHeight;
        }
        // The padding is added on top of the current value, so calling this twice on one view adds
        // the height twice.
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + statusBarHeight,
                view.getPaddingRight(), view.getPaddingBottom());
        view.setLayoutParams(lp);
    }

    private static int getStatusBarHeight(Context context) {
        // The status bar height is read from the Android framework's dimen resource; if it is not
        // found, the height is 0 and nothing changes.
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? context.getResources().getDimensionPixelSize(resId) : 0;
    }
}
