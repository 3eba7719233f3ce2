/*
 * Lists plain strings in the shared item_data_analyze layout, putting each string in the title
 * view and hiding the count view that this layout also carries.
 */
package com.qualatia.gfkgj.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qualatia.gfkgj.R;

import java.util.List;

public class BaseQuicAreaChoiceAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Read and written only through its getter and setter; convert does not consult it, so
     * changing it leaves the rows unchanged.
     */
    private int type = 0;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public BaseQuicAreaChoiceAdapter(@LayoutRes int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    public BaseQuicAreaChoiceAdapter(@Nullable List<String> data) {
        this(R.layout.item_data_analyze, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.analyze_title, item);
        // These rows have no number to show, so the count view from the shared layout is hidden on
        // every bind.
        helper.setVisible(R.id.tv_numbers, false);
    }
}
