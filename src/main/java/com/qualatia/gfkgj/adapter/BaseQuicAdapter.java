/*
 * Adapts a list of strings to a BaseQuickAdapter-backed recycler list whose rows default to the
 * item_card layout, with the one-argument constructor chaining to the layout-taking one.
 */
package com.qualatia.gfkgj.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qualatia.gfkgj.R;

import java.util.List;

public class BaseQuicAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public BaseQuicAdapter(@LayoutRes int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    /**
     * Supplies R.layout.item_card as the row layout so callers pass only the data list.
     */
    public BaseQuicAdapter(@Nullable List<String> data) {
        this(R.layout.item_card,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
    }
}
