/*
 * Shows AnalyzeDataBean records as rows of the item_data_analyze layout, each holding a date title
 * and a sum. The library calls convert once per bound row, handing it the row's view holder and
 * the matching list item.
 */
package com.qualatia.gfkgj.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qualatia.gfkgj.Bean.Resutl.AnalyzeDataBean;
import com.qualatia.gfkgj.R;

import java.util.List;

public class BaseQuicAnalyzeAdapter extends BaseQuickAdapter<AnalyzeDataBean, BaseViewHolder> {
    /**
     * Set only by the Context constructor; the other two constructors leave it null.
     */
    private Context context;

    public BaseQuicAnalyzeAdapter(@LayoutRes int layoutResId, @Nullable List<AnalyzeDataBean> data) {
        super(layoutResId, data);
    }

    public BaseQuicAnalyzeAdapter(Context context, @Nullable List<AnalyzeDataBean> data) {
        this(R.layout.item_data_analyze, data);
        this.context = context;
    }

    public BaseQuicAnalyzeAdapter(@Nullable List<AnalyzeDataBean> data) {
        this(R.layout.item_data_analyze, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AnalyzeDataBean item) {
        helper.setText(R.id.analyze_title, item.getStrDate());
        // Concatenating with an empty string turns the sum into text, so the CharSequence overload
        // of setText is used.
        helper.setText(R.id.tv_numbers, item.getSum() + "");
    }
}
