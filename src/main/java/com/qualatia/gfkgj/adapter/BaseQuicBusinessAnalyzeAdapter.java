/*
 * Binds each BusinessItemBean to a row with its title, a display-only progress bar at its
 * progress, and its number in a label whose width grows with that progress. Each bind takes the
 * context from the row's view before getSeekbarWidth reads display metrics from it, so the width
 * is computed whichever constructor built the adapter.
 */
package com.qualatia.gfkgj.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.util.DisplayMetrics;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qualatia.gfkgj.Bean.Resutl.BusinessItemBean;
import com.qualatia.gfkgj.R;

import java.util.List;

public class BaseQuicBusinessAnalyzeAdapter extends BaseQuickAdapter<BusinessItemBean, BaseViewHolder> {

    private Context context;

    public BaseQuicBusinessAnalyzeAdapter(@LayoutRes int layoutResId, @Nullable List<BusinessItemBean> data) {
        super(layoutResId, data);
    }

    public BaseQuicBusinessAnalyzeAdapter(Context context, @Nullable List<BusinessItemBean> data) {
        this(R.layout.item_business_analyze, data);
        this.context = context;
    }

    public BaseQuicBusinessAnalyzeAdapter(@Nullable List<BusinessItemBean> data) {
        this(R.layout.item_business_analyze, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BusinessItemBean item) {
        context = helper.itemView.getContext(); // the list-only constructor gives none
        helper.setText(R.id.analyze_title, item.getTitle());
        helper.setProgress(R.id.seekbar_analyze, item.getProgress());
        // These four calls keep the bar from reacting to touch or focus, so the user cannot drag
        // it.
        helper.getView(R.id.seekbar_analyze).setClickable(false);
        helper.getView(R.id.seekbar_analyze).setEnabled(false);
        helper.getView(R.id.seekbar_analyze).setSelected(false);
        helper.getView(R.id.seekbar_analyze).setFocusable(false);
        RelativeLayout.LayoutParams textViewLayoutParams = (RelativeLayout.LayoutParams) helper.getView(R.id.tv_numbers).getLayoutParams();
        // Multiplying before dividing keeps integer precision; e.g. bar width 630 px and progress
        // 40 give 630*40/100 + 80 = 332 px.
        textViewLayoutParams.width = (getSeekbarWidth() * item.getProgress()) / 100 + 80;
        // Appending an empty string passes text, not an int that setText would take as a string
        // resource id.
        helper.setText(R.id.tv_numbers, item.getNumber() + "");
    }

    /**
     * 获得总的SeekBar宽度
     */
    public int getSeekbarWidth() {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int screenWidth = dm.widthPixels;
        // Subtracts 150 dp, converted to pixels by density, from the screen width; e.g. 1080 px at
        // density 3 gives 630.
        return (int) (screenWidth - dm.density * 150);
    }
}
