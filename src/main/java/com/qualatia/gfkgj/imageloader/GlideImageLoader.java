/*
 * Loads an image from any path object Glide accepts into an ImageView, but does nothing when the
 * given context is an Activity that is finishing or destroyed. The shorter displayImage overloads
 * delegate to the seven-argument one with fit-center off and both caches on, passing 0 to select
 * the shared placeholder shape. That method builds one Glide request, applies the placeholder,
 * cache and scaling options, and binds it to the view through a target that stores the request
 * under a dedicated tag id.
 */
package com.qualatia.gfkgj.imageloader;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.support.annotation.DrawableRes;
import android.widget.ImageView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.qualatia.gfkgj.GlobalApplication;
import com.qualatia.gfkgj.R;

public class GlideImageLoader implements ImageLoader {
    @Override
    public void displayImage(ImageLoaderBuilder imageBuilder) {

    }

    @Override
    public void displayImage(@android.support.annotation.NonNull Context activity, Object path, ImageView imageView) {
        // Passing 0 as the drawable makes the full overload fall back to
        // R.drawable.shape_placeholder.
        displayImage(activity, path, imageView, 0, false, true, true);
    }

    @Override
    public void displayImage(@android.support.annotation.NonNull Context activity, Object path, ImageView imageView, @DrawableRes int default_drawable) {
        displayImage(activity, path, imageView, default_drawable, false, true, true);
    }

    @Override
    public void displayImage(@android.support.annotation.NonNull Context activity, Object path, final ImageView imageView, @DrawableRes int default_drawable, boolean fitCenter, boolean memoryCache, boolean diskCache) {
        // No request is started for an Activity that is finishing or destroyed; any other Context,
        // such as the application, always passes this check.
        if (!isActDestroyed(activity)) {
            DrawableRequestBuilder builder = Glide.with(activity)
                    .load(path);
            builder.dontAnimate();
            // One drawable serves as both the loading placeholder and the failure image; 0 means
            // the caller gave none.
            if (default_drawable != 0) {
                builder.placeholder(default_drawable)
                        .error(default_drawable);
            } else {
                builder.placeholder(R.drawable.shape_placeholder)
                        .error(R.drawable.shape_placeholder);
            }
            // Each flag can only loosen the defaults: false memoryCache bypasses the memory cache,
            // and false diskCache turns off disk caching.
            if (!memoryCache)
                builder.skipMemoryCache(true);
            if (!diskCache)
                builder.diskCacheStrategy(DiskCacheStrategy.NONE);
            if (fitCenter)
                builder.fitCenter();
            // Keep the request under a dedicated tag key so the view's default tag stays free for adapters
            builder.into(new ImageViewTarget<GlideDrawable>(imageView) {
                @Override
                protected void setResource(GlideDrawable resource) {
                    imageView.setImageDrawable(resource);
                }

                @Override
                public void setRequest(Request request) {
                    // Glide reads this back through getRequest to find and cancel the previous
                    // load when the same view is reused, for example in a recycled list row.
                    imageView.setTag(R.id.adapter_item_tag_key, request);
                }

                @Override
                public Request getRequest() {
                    return (Request) imageView.getTag(R.id.adapter_item_tag_key);
                }
            });
        }
    }

    @Override
    public void clearMemoryCache() {
        // Uses the application instance, so clearing does not depend on any live Activity.
        Glide.get(GlobalApplication.getInstance()).clearMemory();
    }

    public
    boolean isActDestroyed(Context activity) {
        if (activity instanceof Activity) {
            Activity act = (Activity) activity;
            // isDestroyed exists only from API 17, so older versions check isFinishing alone; &&
            // binds tighter than ||, so the version test guards only the isDestroyed call.
            if (act.isFinishing() || Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && act.isDestroyed())
                return true;
        }
        return false;
    }
}
