/*
 * Fills each row of a bill list from a GetBillsDetailBean, in one of two modes chosen by Type at
 * construction. Type 0 shows the amount with a "+" sign and a transaction-amount label and hides
 * tv_flow_teyp. Any other Type shows "-" and the fee, and makes tv_flow_teyp visible.
 */
package com.qualatia.gfkgj.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qualatia.gfkgj.Bean.Resutl.GetBillsDetailBean;
import com.qualatia.gfkgj.R;
import com.qualatia.gfkgj.utils.PublicMethods;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class BaseQuicTixianRecommedAdapter extends BaseQuickAdapter<GetBillsDetailBean, BaseViewHolder> {
    /**
     * Mode flag; only the three-argument constructor sets it, and the other constructors keep 0.
     */
    private int Type=0;
    public BaseQuicTixianRecommedAdapter(@LayoutRes int layoutResId, @Nullable List<GetBillsDetailBean> data) {
        super(layoutResId, data);
    }
    public BaseQuicTixianRecommedAdapter(@Nullable List<GetBillsDetailBean> data) {
        super(R.layout.item_tixian_recommed, data);
    }
    public BaseQuicTixianRecommedAdapter(@Nullable List<GetBillsDetailBean> data,int Type) {
        super(R.layout.item_tixian_recommed, data);
        this.Type=Type;
    }

    @Override
    protected void convert(BaseViewHolder helper, GetBillsDetailBean item) {
        helper.setText(R.id.tv_tixian_number, item.getTxnAmt()+"");
        helper.setVisible(R.id.tv_flow_teyp,Type!=0);
        helper.setText(R.id.tv_txnAmount,(Type==0?"交易金额：￥"+item.getTxnAmt():"手续费：￥"+item.getFeeAmt())+"");
        helper.setText(R.id.tv_tixian_number,Type==0?"+"+ item.getTxnAmt()+"":"-"+ item.getTxnAmt()+"");
        helper.setText(R.id.tv_time,"时间："+(TextUtils.isEmpty(GetCurrentData(item.getTxnTm()))?"":GetCurrentData(item.getTxnTm())));
        helper.setText(R.id.tv_txflow,"商户："+(TextUtils.isEmpty(item.getTranType())?"":PublicMethods.GetBusinessType(item.getTranType())));
        helper.setText(R.id.tv_numbers,"订单号："+(TextUtils.isEmpty(item.getTranId())?"":item.getTranId()));


    }
    /**
     * Turns epoch milliseconds into text in the device's default zone, with two spaces between
     * date and time; for example, 0 in a UTC+8 zone gives "1970-01-01  08:00:00". A new formatter
     * per call means no SimpleDateFormat instance is shared between calls.
     */
    public String GetCurrentData(long  DataType) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd  HH:mm:ss");
        Date date = new Date(DataType);
        return sdf.format(date);
    }

}
