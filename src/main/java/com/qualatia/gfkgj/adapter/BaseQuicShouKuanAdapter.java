/*
 * Fills each row of a transaction list from a GetTxnJnlVosItemBean: amount, fee, formatted time,
 * channel, order number, card numbers, an optional reason line and a status badge.
 * BaseQuickAdapter calls convert for every row it binds, so the whole row is rewritten from the
 * item each time. The status code from getTranSts drives both the reason text and the badge. For
 * code "1", the badge also depends on PublicMethods.overOneDay applied to the same timestamp.
 */
package com.qualatia.gfkgj.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qualatia.gfkgj.Bean.Resutl.GetTxnJnlVosItemBean;
import com.qualatia.gfkgj.R;
import com.qualatia.gfkgj.utils.PublicMethods;

import java.util.List;

public class BaseQuicShouKuanAdapter extends BaseQuickAdapter<GetTxnJnlVosItemBean, BaseViewHolder> {
    private Context context;

    public BaseQuicShouKuanAdapter(@LayoutRes int layoutResId, @Nullable List<GetTxnJnlVosItemBean> data) {
        super(layoutResId, data);
    }
    public BaseQuicShouKuanAdapter(@Nullable List<GetTxnJnlVosItemBean> data) {
        super(R.layout.item_shoukuan_recommed, data);
    }
    public BaseQuicShouKuanAdapter( Context context,@Nullable List<GetTxnJnlVosItemBean> data) {
        super(R.layout.item_shoukuan_recommed, data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GetTxnJnlVosItemBean item) {
        helper.setText(R.id.tv_tixian_number, item.getTxnAmt()+"");

        helper.setText(R.id.tv_txnAmount,"手续费：￥"+item.getFeeAmt());
        helper.setText(R.id.tv_time,"交易时间："+ PublicMethods.GetCurrentData(item.getTmSmp()));
        // When a value is empty, only the label is shown; for example, an empty channel name
        // yields "交易通道：" with nothing after it.
        helper.setText(R.id.tv_txflow, TextUtils.isEmpty(item.getChannelName())?"交易通道：":"交易通道："+item.getChannelName());
        helper.setText(R.id.tv_numbers, TextUtils.isEmpty(item.getTranId())?"订单编号：":"订单编号："+item.getTranId());
        helper.setText(R.id.tv_tran_numbers, TextUtils.isEmpty(item.getTxnCardNo())?"交易卡号：":"交易卡号："+item.getTxnCardNo());
        helper.setText(R.id.tv_jieshuan_numbers, TextUtils.isEmpty(item.getClrCardNo())?"结算卡号：":"结算卡号："+item.getClrCardNo());
        // Code "1" always gets the timeout message, "3" gets getRetMsg() or an empty string, and
        // any other code gets an empty string. The status branches below decide whether this line
        // shows, so a status-1 order still in progress has the text set but hidden.
        helper.setText(R.id.tv_reseaon, item.getTranSts().equals("1")?"失败原因：订单超时":
                item.getTranSts().equals("3")?(TextUtils.isEmpty(item.getRetMsg())?"":item.getRetMsg()):"");
        // 2-成功 3-失败 1-超过一天为失败，否则执行中 4,5,6-执行中
        if (item.getTranSts().equals("2")){
            helper.setText(R.id.tv_flow_teyp, "成功");
            helper.setBackgroundRes(R.id.tv_flow_teyp, R.drawable.shape_solid_blue_oval);
            helper.setVisible(R.id.tv_reseaon,false);
        }else if(item.getTranSts().equals("3")){
            helper.setText(R.id.tv_flow_teyp, "失败");
            helper.setBackgroundRes(R.id.tv_flow_teyp, R.drawable.shape_solid_red_oval);
            helper.setVisible(R.id.tv_reseaon,true);
        }else if(item.getTranSts().equals("1")){
            // An order still in status "1" is shown as failed once overOneDay returns true for its
            // timestamp; otherwise it is shown as in progress with the reason hidden.
            if (PublicMethods.overOneDay(item.getTmSmp())){
            helper.setText(R.id.tv_flow_teyp, "失败");
            helper.setBackgroundRes(R.id.tv_flow_teyp, R.drawable.shape_solid_red_oval);
            helper.setVisible(R.id.tv_reseaon,true);
            }else {
                helper.setText(R.id.tv_flow_teyp, "执行中");
                helper.setBackgroundRes(R.id.tv_flow_teyp, R.drawable.shape_order_item2);
                helper.setVisible(R.id.tv_reseaon,false);
            }
        }else if(item.getTranSts().equals("4")||item.getTranSts().equals("5")||item.getTranSts().equals("6")){
            helper.setText(R.id.tv_flow_teyp, "执行中");
            helper.setBackgroundRes(R.id.tv_flow_teyp, R.drawable.shape_order_item2);
            helper.setVisible(R.id.tv_reseaon,false);
        }


    }
}
