/*
 * Declares how images are shown in Android views. Callers pass either a prepared builder, or a
 * context, source and target view with an optional default drawable and fit and cache switches.
 */
package com.qualatia.gfkgj.imageloader;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.widget.ImageView;

public interface ImageLoader {
    void displayImage(ImageLoaderBuilder imageBuilder);

    void displayImage(@android.support.annotation.NonNull Context activity, Object path, ImageView imageView);

    void displayImage(@android.support.annotation.NonNull Context activity, Object path, ImageView imageView, @DrawableRes int default_drawable);

    void displayImage(@android.support.annotation.NonNull Context activity, Object path, ImageView imageView, @DrawableRes int default_drawable, boolean fitCenter, boolean memoryCache, boolean diskCache);

    void clearMemoryCache();
}
