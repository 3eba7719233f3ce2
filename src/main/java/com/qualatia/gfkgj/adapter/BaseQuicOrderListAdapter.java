/*
 * Lists GetBillsBean records in item_tixian_recommed rows in one of two modes chosen by Type at
 * construction. With Type 0, each row reads as income: it shows the transaction amount label, a
 * plus sign before the profit, and a hidden flow-type view. Any other Type turns the row into a
 * fee entry with a fee label, a minus sign, and the flow-type view shown. The time, merchant type
 * and order number lines are written the same way in both modes.
 */
package com.qualatia.gfkgj.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qualatia.gfkgj.Bean.Resutl.GetBillsBean;
import com.qualatia.gfkgj.R;
import com.qualatia.gfkgj.utils.PublicMethods;

import java.util.List;

public class BaseQuicOrderListAdapter extends BaseQuickAdapter<GetBillsBean, BaseViewHolder> {
    /**
     * Stays 0 unless the two-argument constructor sets it, so the one-list constructors always
     * give the income mode.
     */
    private int Type = 0;

    public BaseQuicOrderListAdapter(@LayoutRes int layoutResId, @Nullable List<GetBillsBean> data) {
        super(layoutResId, data);
    }

    public BaseQuicOrderListAdapter(@Nullable List<GetBillsBean> data) {
        this(R.layout.item_tixian_recommed, data);
    }

    public BaseQuicOrderListAdapter(@Nullable List<GetBillsBean> data, int Type) {
        this(R.layout.item_tixian_recommed, data);
        this.Type = Type;
    }

    @Override
    protected void convert(BaseViewHolder helper, GetBillsBean item) {
        helper.setText(R.id.tv_tixian_number, item.getProfit() + "");
        // The view is hidden only when Type is exactly 0; every other value shows it.
        helper.setVisible(R.id.tv_flow_teyp, Type == 0 ? false : true);
        helper.setText(R.id.tv_txnAmount, (Type == 0 ? "交易金额：￥" : "手续费：￥") + item.getTxnAmount() + "");
        // The sign comes from Type alone, so a profit of 3.2 reads "+3.2" when Type is 0 and
        // "-3.2" otherwise.
        helper.setText(R.id.tv_tixian_number, (Type == 0 ? "+" : "-") + item.getProfit() + "");
        // If the formatted date is empty, only the label is shown.
        helper.setText(R.id.tv_time, "时间：" + (TextUtils.isEmpty(PublicMethods.GetCurrentData(item.getTxnDate())) ? "" : PublicMethods.GetCurrentData(item.getTxnDate())));
        // A non-empty transaction type is mapped to display text by PublicMethods.GetBusinessType,
        // while an empty one leaves only the label.
        helper.setText(R.id.tv_txflow, "商户：" + (TextUtils.isEmpty(item.getTranType()) ? "" : PublicMethods.GetBusinessType(item.getTranType())));
        helper.setText(R.id.tv_numbers, "订单号：" + (TextUtils.isEmpty(item.getTranId()) ? "" : item.getTranId()));
    }
}
