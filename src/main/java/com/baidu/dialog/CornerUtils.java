/*
 * Builds a solid-color GradientDrawable with the same corner radius, in pixels, on all four
 * corners, for use as a background.
 */
package com.baidu.dialog;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

/**
 * 圆角背景
 */
public class CornerUtils {

    public static Drawable cornerDrawable(int bgColor, float radius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(bgColor);
        drawable.setCornerRadius(radius);
        return drawable;
    }
}
