/*
 * A Glide transformation that crops an image to a centred square, draws it as a circle and can add
 * a ring border. transform takes the square, draws it through a BitmapShader into a bitmap from
 * the pool, strokes the border, then recycles the temporary square. getId gives Glide a cache key
 * that changes with the border settings.
 */
package com.qualatia.gfkgj.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * Glide 圆形图片，带指定宽度和颜色的边框
 */
public class GlideCircleTransform2 extends BitmapTransformation {

    private int mBorderWidth;
    private int mBorderColor;

    /**
     * @param borderWidth 边框宽度（px）
     * @param borderColor 边框的颜色值
     */
    public GlideCircleTransform2(Context context, int borderWidth, int borderColor) {
        super(context);
        mBorderWidth = borderWidth;
        mBorderColor = borderColor;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // The shorter side sets the size, so the output follows the source rather than outWidth
        // and outHeight.
        int size = Math.min(toTransform.getWidth(), toTransform.getHeight());
        // Example: a 300 x 200 image gives size 200, x = 50 and y = 0, taking the middle 200 x
        // 200.
        int x = (toTransform.getWidth() - size) / 2;
        int y = (toTransform.getHeight() - size) / 2;
        Bitmap squared = Bitmap.createBitmap(toTransform, x, y, size, size);

        Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
        // The pool may have no bitmap of this size, so a new one is created.
        if (result == null) {
            result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(result);
        float r = size / 2f;

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The shader fills the circle with the square image, and CLAMP only affects pixels outside
        // the image.
        paint.setShader(new BitmapShader(squared, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        canvas.drawCircle(r, r, r, paint);

        if (mBorderWidth > 0) {
            Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            borderPaint.setStyle(Paint.Style.STROKE);
            borderPaint.setStrokeWidth(mBorderWidth);
            borderPaint.setColor(mBorderColor);
            // The stroke is centred on the radius, so the radius is inset by half the width to
            // keep the ring inside the bitmap; size 200 with width 4 gives radius 98, and the
            // stroke covers 96 to 100.
            canvas.drawCircle(r, r, r - mBorderWidth / 2f, borderPaint);
        }
        // createBitmap can return the source itself when the crop covers the whole image, and that
        // bitmap still belongs to Glide, so only a separate copy is recycled.
        if (squared != toTransform) {
            squared.recycle();
        }
        return result;
    }

    @Override
    public String getId() {
        // Different widths or colours give different ids, so Glide caches their results
        // separately.
        return getClass().getName() + mBorderWidth + "_" + mBorderColor;
    }
}
