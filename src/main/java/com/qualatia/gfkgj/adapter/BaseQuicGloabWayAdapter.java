/*
 * Binds GolabDataBean items to item_gloab_choose_way rows that show a title, an icon, the price,
 * the original price and a currency name. It registers two child views for clicks, so taps on the
 * currency label and on the pay button reach the host's child-click listener instead of the
 * row-click listener.
 */
package com.qualatia.gfkgj.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qualatia.gfkgj.Bean.Resutl.GolabDataBean;
import com.qualatia.gfkgj.R;

import java.util.List;

public class BaseQuicGloabWayAdapter extends BaseQuickAdapter<GolabDataBean, BaseViewHolder> {
    public BaseQuicGloabWayAdapter(@LayoutRes int layoutResId, @Nullable List<GolabDataBean> data) {
        super(layoutResId, data);
    }

    public BaseQuicGloabWayAdapter(@Nullable List<GolabDataBean> data) {
        this(R.layout.item_gloab_choose_way, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, GolabDataBean item) {
        helper.setText(R.id.item_name, item.getTitle());
        helper.setImageResource(R.id.item_icons, item.getIcon());
        helper.setText(R.id.tv_menony, item.getPrice() + "");
        helper.setText(R.id.tv_oridal, "原价：￥" + item.getOripriceView());
        // Each item needs a non-null currency bean, because a null one throws while this row is
        // being bound.
        helper.setText(R.id.tv_danwei, "（" + item.getCurrencyBean().getName() + "）");
        // Registering these ids lets the host tell a tap on the currency label apart from a tap on
        // the pay button by view id and row position.
        helper.addOnClickListener(R.id.tv_danwei);
        helper.addOnClickListener(R.id.tv_imm_pay);
    }
}
