/*
 * Shows a grid of pictures from GetChoicePicBean URLs, three per row. For each row, convert takes
 * the context from the item view, sets the image width from getItemStdWidth and the height to
 * match the parent, then loads the URL with Glide.
 */
package com.qualatia.gfkgj.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.util.DisplayMetrics;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qualatia.gfkgj.Bean.Resutl.GetChoicePicBean;
import com.qualatia.gfkgj.R;

import java.util.List;

public class BaseSharePicQuicAdapter extends BaseQuickAdapter<GetChoicePicBean, BaseViewHolder> {
    private Context context;

    public BaseSharePicQuicAdapter(@LayoutRes int layoutResId, @Nullable List<GetChoicePicBean> data) {
        super(layoutResId, data);
    }
    public BaseSharePicQuicAdapter(@Nullable List<GetChoicePicBean> data) {
        super(R.layout.item_share_pice, data);
    }
    public BaseSharePicQuicAdapter( Context context,@Nullable List<GetChoicePicBean> data) {
        super(R.layout.item_share_pice, data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GetChoicePicBean item) {
        context = helper.itemView.getContext(); // the constructors without a context give none
        // The cast requires iv_item_pice to sit inside a RelativeLayout in item_share_pice.
        RelativeLayout.LayoutParams layoutParams= (RelativeLayout.LayoutParams) helper.getView(R.id.iv_item_pice).getLayoutParams();
        layoutParams.width=getItemStdWidth();
        layoutParams.height=RelativeLayout.LayoutParams.MATCH_PARENT;
        helper.getView(R.id.iv_item_pice).setLayoutParams(layoutParams);


        // Glide caches the downloaded source data on disk and shows the image without a fade.
        Glide.with(context)
                .load(item.getPicUrl())
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into((ImageView)helper.getView(R.id.iv_item_pice));



    }



    /**
     * Relies on context, which convert sets before calling this. Example: a screen 1080 px wide at
     * density 3 gives (1080 − 120) / 3 = 320 px per picture.
     */
    public int getItemStdWidth() {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        int widthPixels = displayMetrics.widthPixels;
        return (int) ((widthPixels - (40*displayMetrics.density))/3f); //三列，减去40dp边距
    }
}
