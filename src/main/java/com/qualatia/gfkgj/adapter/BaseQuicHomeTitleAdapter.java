/*
 * Renders HomeTitleBean items as item_home_title rows, each with a title text and an icon image.
 */
package com.qualatia.gfkgj.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qualatia.gfkgj.R;
import com.qualatia.gfkgj.model.HomeTitleBean;

import java.util.List;

public class BaseQuicHomeTitleAdapter extends BaseQuickAdapter<HomeTitleBean, BaseViewHolder> {
    public BaseQuicHomeTitleAdapter(@LayoutRes int layoutResId, @Nullable List<HomeTitleBean> data) {
        super(layoutResId, data);
    }

    public BaseQuicHomeTitleAdapter(@Nullable List<HomeTitleBean> data) {
        this(R.layout.item_home_title, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeTitleBean item) {
        helper.setText(R.id.tv_title, item.getTitle());
        // The icon value is used as a drawable resource id, so it must name a drawable packaged
        // with the app.
        helper.setImageResource(R.id.iv_icon, item.getIcon());
    }
}
