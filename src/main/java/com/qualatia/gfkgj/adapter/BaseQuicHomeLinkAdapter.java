/*
 * Binds each HomePicturesBean to a row with one banner image, loaded by Glide as a bitmap and
 * given a height that keeps the picture's aspect ratio at full screen width. The URL is tagged on
 * the image view before the load starts, and the callback checks that tag, so a row reused for
 * another item ignores a late bitmap.
 */
package com.qualatia.gfkgj.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qualatia.gfkgj.Bean.Resutl.HomePicturesBean;
import com.qualatia.gfkgj.R;

import java.util.List;

public class BaseQuicHomeLinkAdapter extends BaseQuickAdapter<HomePicturesBean, BaseViewHolder> {
    private Context context;

    public BaseQuicHomeLinkAdapter(@LayoutRes int layoutResId, @Nullable List<HomePicturesBean> data) {
        super(layoutResId, data);
    }

    public BaseQuicHomeLinkAdapter(Context context, @Nullable List<HomePicturesBean> data) {
        this(R.layout.item_home_link, data);
        this.context = context;
    }

    public BaseQuicHomeLinkAdapter(@Nullable List<HomePicturesBean> data) {
        this(R.layout.item_home_link, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final HomePicturesBean item) {
        context = helper.itemView.getContext(); // the list-only constructor gives none
        helper.getView(R.id.iv_banner1).setTag(R.id.adapter_item_tag_key, item.getPictureUrl());
        // A SimpleTarget hands over the decoded bitmap itself, so its size can be read and the
        // view resized before it is shown.
        Glide.with(context).load(item.getPictureUrl()).asBitmap().diskCacheStrategy(DiskCacheStrategy.ALL).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                // This compares object references, not string contents.
                if (item.getPictureUrl() != helper.getView(R.id.iv_banner1).getTag(R.id.adapter_item_tag_key)) {
                    return; // the row was bound to another item since this load began
                }
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) helper.getView(R.id.iv_banner1).getLayoutParams();
                // The float cast avoids integer division truncating to zero; e.g. a 1200x400
                // bitmap on a 1080 px wide screen gives 400/1200*1080 = 360 px.
                layoutParams.height = (int) (((float) resource.getHeight() / resource.getWidth()) * context.getResources().getDisplayMetrics().widthPixels);
                layoutParams.weight = -1;
                // Setting the params back on the view applies the new height.
                helper.getView(R.id.iv_banner1).setLayoutParams(layoutParams);
                helper.setImageBitmap(R.id.iv_banner1, resource);
            }
        });
    }
}
