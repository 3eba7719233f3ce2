/*
 * Lists merchants as item_business_mangment rows, showing each merchant's user name and its rebate
 * amount behind a fixed profit-share label with a yuan sign.
 */
package com.qualatia.gfkgj.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qualatia.gfkgj.Bean.Resutl.GetMerchantsRebBean;
import com.qualatia.gfkgj.R;

import java.util.List;

public class BaseQuicBusinessMangmentAdapter extends BaseQuickAdapter<GetMerchantsRebBean, BaseViewHolder> {
    /**
     * Assigned only by the Context constructor and null when either of the other constructors is
     * used.
     */
    private Context context;

    public BaseQuicBusinessMangmentAdapter(@LayoutRes int layoutResId, @Nullable List<GetMerchantsRebBean> data) {
        super(layoutResId, data);
    }

    public BaseQuicBusinessMangmentAdapter(@Nullable List<GetMerchantsRebBean> data) {
        this(R.layout.item_business_mangment, data);
    }

    public BaseQuicBusinessMangmentAdapter(Context context, @Nullable List<GetMerchantsRebBean> data) {
        this(R.layout.item_business_mangment, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GetMerchantsRebBean item) {
        helper.setText(R.id.tv_distribution_name, item.getUsrName());
        // The amount is appended as-is after the label and currency sign, so an amount of 12.5
        // shows as "分润贡献  ￥12.5".
        helper.setText(R.id.tv_distribution_earning, "分润贡献  ￥" + item.getRebAmnt());
    }
}
