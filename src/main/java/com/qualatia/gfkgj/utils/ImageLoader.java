/*
 * Wraps Glide loads into ImageViews behind static helpers. Each helper fixes one combination of
 * placeholder and error image, scaling, shape transformation, disk cache strategy and animation.
 * Convenience overloads fill in defaults, such as the ic_my drawable, a corner radius of 10 or
 * center cropping, and pass down to the full variant. Most methods that load with a caller's
 * context first ask activityIsDestroed and return without loading when that context is a destroyed
 * Activity. The rounded-corner loads use the application context instead, and getHttpBitmap checks
 * nothing.
 */
package com.qualatia.gfkgj.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.target.SimpleTarget;
import com.qualatia.gfkgj.GlobalApplication;
import com.qualatia.gfkgj.R;
import com.qualatia.gfkgj.imageloader.RoundedCornersTransformation;
import com.qualatia.gfkgj.widget.GlideCircleTransform2;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

/**
 * 对GLide图片的封装
 */

public class ImageLoader {
    public static final String HEAD = "http://tupian.enterdesk.com/2014/lxy/2014/12/03/6/8.png";
    public static final String GIRL = "https://wx2.sinaimg.cn/mw690/515a7464ly1fkp1w2zz3lj20sg0lctqc.jpg";
    public static final String IMG1 = "https://gss0.baidu.com/-Po3dSag_xI4khGko9WTAnF6hhy/zhidao/pic/item/3b87e950352ac65c1b6a0042f9f2b21193138a97.jpg";
    public static final String IMG3 = "http://image.tianjimedia.com/uploadImages/2015/083/30/VVJ04M7P71W2.jpg";
    public static final String IMG4 = "http://photocdn.sohu.com/20150827/mp29445465_1440633324509_6.jpeg";
    public static final String IMG5 = "http://pic2.ooopic.com/12/79/17/56b1OOOPIC2c.jpg";
    public static final String IMG2 = "http://image.tianjimedia.com/uploadImages/2015/111/23/A2J00V7P5VN4.JPEG";
    public static final String QrCode = "http://h.hiphotos.baidu.com/image/pic/item/3bf33a87e950352a5936aa0a5543fbf2b2118b59.jpg";
    private static ImageLoader instance;
    /**
     * Default corner radius used by the two-argument withRadius.
     */
    static int RADIUS_IMAGE = 10;
    /**
     * Margin passed to RoundedCornersTransformation for every rounded-corner load.
     */
    static int MARGIN_ROUND_IMAGE = 0;

    private static ImageLoader getInstane() {
        return new ImageLoader();
    }

    /**
     * 默认的图片加载 占位图和失败图为R.drawable.ic_my
     */
    public static void with(Context context, String url, ImageView imageView) {
        with(context, url, imageView, R.drawable.ic_my);
    }

    public static void with(Context context, String url, ImageView imageView, int plIdResId) {
        // Defaults to center cropping.
        with(context, url, imageView, plIdResId, "showCenterCrop");
    }

    /**
     * scaleType must be non-null, because equals is called on it. Only the exact string
     * "showCenterCrop" crops the image; any other value fits the whole image inside the view.
     */
    public static void with(Context context, String url, ImageView imageView, int plIdResId, String scaleType) {

        // Returning early keeps Glide from being asked to start a load for a destroyed activity,
        // which it refuses.
        if (activityIsDestroed(context))
            return;
        // 0 means no resource, so this branch loads without a placeholder or error image. Example:
        // with(ctx, url, view) passes ic_my and "showCenterCrop", so it lands in the else branch's
        // center-crop load, with ic_my shown while loading and on failure.
        if (plIdResId == 0) {
            if (scaleType.equals("showCenterCrop")) {
                // RESULT caches the decoded, transformed image rather than the source data.
                // crossFade fades the image in when it arrives.
                Glide.with(context)
                        .load(url)
                        .diskCacheStrategy(DiskCacheStrategy.RESULT)
                        .crossFade()
                        .centerCrop()          //显示重点
                        .into(imageView);
            } else {
                Glide.with(context)
                        .load(url)
                        .diskCacheStrategy(DiskCacheStrategy.RESULT)
                        .crossFade()
                        .fitCenter()   //显示全部
                        .into(imageView);
            }

        } else {
            if (scaleType.equals("showCenterCrop")) {
                Glide.with(context)
                        .load(url)
                        .placeholder(plIdResId)
                        .error(plIdResId)
                        .diskCacheStrategy(DiskCacheStrategy.RESULT)
                        .crossFade()

                        .centerCrop()      //显示重点
                        .into(imageView);
            } else {
                Glide.with(context)
                        .load(url)
                        .placeholder(plIdResId)
                        .error(plIdResId)
                        .diskCacheStrategy(DiskCacheStrategy.RESULT)
                        .crossFade()
                        .fitCenter()   //显示全部
                        .into(imageView);
            }

        }

    }

    /**
     * The plain avatar load uses ic_my for both placeholder and failure and center-crops the
     * image. It is skipped for a destroyed activity.
     */
    private static void showAvatar(Context context, String path, ImageView into) {
        if (!activityIsDestroed(context))
            Glide.with(context).load(path).placeholder(
                    R.drawable.ic_my).error(R.drawable.ic_my).
                    diskCacheStrategy(DiskCacheStrategy.RESULT).
                    crossFade().centerCrop().into(into);
    }

    /**
     * imgHead true chooses the circular crop through withCircle; false chooses the plain
     * center-cropped avatar load.
     */
    public static void showAvatar(Context context, String path, ImageView into, boolean imgHead) {
        if (imgHead)
            withCircle(context, path, into);
        else
            showAvatar(context, path, into);
    }

    /**
     * 加载圆形图片
     */
    public static void withCircle(Context context, String url, ImageView imageView) {

        if (activityIsDestroed(context))
            return;

        // ic_my is shown while loading and on failure, and the result is cut to a circle by
        // CropCircleTransformation.
        Glide.with(context)
                .load(url)
                .placeholder(R.drawable.ic_my)
                .error(R.drawable.ic_my)
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .centerCrop()
                .bitmapTransform(new CropCircleTransformation(context))
                .crossFade()
                .into(imageView);
    }

    /**
     * 加载圆角图片
     */
    public static void withRadius(String url, ImageView imageView) {
        // Example: withRadius(url, view) becomes a load with radius 10 and ic_my as placeholder
        // and error image.
        withRadius(url, imageView, RADIUS_IMAGE);
    }

    /**
     * 加载圆角图片
     *
     * @param roundingRadius 圆形角
     */
    public static void withRadius(String url, ImageView imageView, int roundingRadius) {
        withRadius(url, imageView, roundingRadius, R.drawable.ic_my);
    }

    /**
     * 加载圆角图片
     */
    public static void withRadius(String url, ImageView imageView, int roundingRadius, int resourceId) {
        // Uses the application context, so no destroyed-activity check is made and Glide ties the
        // request to the application's lifetime rather than to a screen. CenterCrop runs before
        // the corner rounding, so the corners are cut from the already cropped image. dontAnimate
        // shows the image without a fade.
        Glide.with(GlobalApplication.getInstance().getApplicationContext()).
                load(url).
                placeholder(resourceId).
                error(resourceId).
                diskCacheStrategy(DiskCacheStrategy.RESULT).

                bitmapTransform
                        (new CenterCrop(GlobalApplication.getInstance().getApplicationContext()),
                                new RoundedCornersTransformation(GlobalApplication.getInstance().getApplicationContext(), roundingRadius, MARGIN_ROUND_IMAGE,
                                        RoundedCornersTransformation.CornerType.ALL)).
                        dontAnimate().
                        into(imageView);

    }


    /**
     * 加载带边框的圆形图片
     *
     * @param strokeColorId 边框颜色的资源id
     */
    public static void withRadiusStroke(Context context, String url, ImageView imageView,
                                        int strokeWidth, int strokeColorId, int plIdResId) {
        if (activityIsDestroed(context))
            return;
        // SOURCE caches the original download rather than the transformed result. The stroke color
        // is resolved from the resource id here, so strokeColorId must be a color resource id, not
        // a color value.
        Glide.with(context)
                .load(url)
                .placeholder(plIdResId)
                .error(plIdResId)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .centerCrop()
                .transform(new GlideCircleTransform2(context, strokeWidth, context.getResources().getColor(strokeColorId)))
                .crossFade()
                .into(imageView);
    }

    /**
     * 设置圆形 加载带边框的圆形图片
     */
    public static void withRadiusStroke(Context context, String url, ImageView imageView,
                                        int strokeWidth, int strokeColorId) {
        // Uses ic_my as both placeholder and error image.
        withRadiusStroke(context, url, imageView, strokeWidth, strokeColorId, R.drawable.ic_my);
    }


    public static void withGif(Context context, String url, ImageView imageView) {
        if (activityIsDestroed(context))
            return;

        // asGif decodes the data as an animated GIF, with ic_my shown while loading and on
        // failure.
        Glide.with(context)
                .load(url)
                .asGif()
                .placeholder(R.drawable.ic_my)
                .error(R.drawable.ic_my)
                .into(imageView);

    }

    public static void withGif(Context context, int picId, ImageView imageView) {
        if (activityIsDestroed(context))
            return;

        // Loads a GIF from a drawable resource with no placeholder or error image.
        Glide.with(context)
                .load(picId)
                .asGif()
                .into(imageView);

    }

    /**
     * Makes no destroyed-context check. The decoded Bitmap goes to the caller's SimpleTarget
     * rather than to a view, so the caller decides where it is used.
     */
    public static void getHttpBitmap(Context mContext, String url, SimpleTarget<Bitmap> simpleTarget) {
        Glide.with(mContext)
                .load(url)
                .asBitmap()
                .into(simpleTarget);
    }


    /**
     * Only an Activity can count as destroyed, so application and other contexts return false. Any
     * exception from the check is printed and treated as not destroyed, so the load goes ahead.
     */
    private static boolean activityIsDestroed(Context context) {

        try{
            if (context instanceof Activity && ((Activity) context).isDestroyed())
                return true;
        }catch (Exception e){
            e.printStackTrace();
        }
        return false;
    }

}
