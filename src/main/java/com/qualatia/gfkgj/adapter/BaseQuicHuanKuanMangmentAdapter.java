/*
 * Renders repayment plans in item_huankuan_details rows. FragPosition, fixed when the adapter is
 * built, picks one of three display states: 0 shows a pending block with counts of completed and
 * waiting payments, 1 shows a success status line, and 2 shows a failure block with the reason and
 * grey text. Any other value skips all three branches. After the branch, the plan number, bank,
 * card number, dates, amount and fee are written on every row. Because FragPosition cannot change
 * after construction, all rows of one adapter take the same branch, so visibility and colours set
 * for one state are never carried onto a recycled row of another state.
 */
package com.qualatia.gfkgj.adapter;

import android.graphics.Color;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qualatia.gfkgj.Bean.Resutl.HuankuanBean;
import com.qualatia.gfkgj.R;
import com.qualatia.gfkgj.utils.PublicMethods;

import java.util.List;

public class BaseQuicHuanKuanMangmentAdapter extends BaseQuickAdapter<HuankuanBean, BaseViewHolder> {
    /**
     * Selects the display branch in convert; the two constructors that don't take it leave it at
     * 0, which gives the pending layout.
     */
    private int FragPosition;

    public BaseQuicHuanKuanMangmentAdapter(@LayoutRes int layoutResId, @Nullable List<HuankuanBean> data) {
        super(layoutResId, data);
    }

    public BaseQuicHuanKuanMangmentAdapter(@Nullable List<HuankuanBean> data) {
        this(R.layout.item_huankuan_details, data);
    }

    public BaseQuicHuanKuanMangmentAdapter(@Nullable List<HuankuanBean> data,int FragPosition) {
        this(R.layout.item_huankuan_details, data);
        this.FragPosition=FragPosition;
    }

    @Override
    protected void convert(BaseViewHolder helper, HuankuanBean item) {

        // Pending state: shows the wait block with the success and waiting counts and hides both
        // the failure block and the status line.
        if (FragPosition == 0) {
            helper.setVisible(R.id.ll_wait, true);
            helper.setVisible(R.id.ll_fail, false);
            helper.setVisible(R.id.tv_huankuna10, false);
            helper.setText(R.id.tv_huankuna1, "  成功" + item.getCompleteNum() + "笔");
            helper.setText(R.id.tv_huankuna2, "  待执行" + item.getAwaitNum() + "笔");
            // The seek bar is made unclickable, disabled, unselected and unfocusable so the user
            // cannot drag it.
            helper.getView(R.id.seekbar_analyze).setClickable(false);
            helper.getView(R.id.seekbar_analyze).setEnabled(false);
            helper.getView(R.id.seekbar_analyze).setSelected(false);
            helper.getView(R.id.seekbar_analyze).setFocusable(false);
        } else if (FragPosition == 1) {
            // Success state: hides both blocks and shows only the status line with a fixed success
            // text.
            helper.setVisible(R.id.ll_wait, false);
            helper.setVisible(R.id.ll_fail, false);
            helper.setVisible(R.id.tv_huankuna10, true);
            helper.setText(R.id.tv_huankuna10, "订单状态：成功");
        } else if (FragPosition == 2) {
            // Failure state: shows the failure block and hides the wait block and the status line.
            helper.setVisible(R.id.ll_wait, false);
            helper.setVisible(R.id.ll_fail, true);
            helper.setVisible(R.id.tv_huankuna10, false);
            // A null or empty reason still shows the bare label, so a null reason gives "失败原因：".
            helper.setText(R.id.tv_fail_reason,  TextUtils.isEmpty(item.getReason()) ? "失败原因：" : "失败原因："+item.getReason());
            // The failure state greys out all seven detail lines that are written below.
            helper.setTextColor(R.id.tv_huankuna3, Color.parseColor("#828282"));
            helper.setTextColor(R.id.tv_huankuna4, Color.parseColor("#828282"));
            helper.setTextColor(R.id.tv_huankuna5, Color.parseColor("#828282"));
            helper.setTextColor(R.id.tv_huankuna6, Color.parseColor("#828282"));
            helper.setTextColor(R.id.tv_huankuna7, Color.parseColor("#828282"));
            helper.setTextColor(R.id.tv_huankuna8, Color.parseColor("#828282"));
            helper.setTextColor(R.id.tv_huankuna9, Color.parseColor("#828282"));
        }


        // The empty checks stop a null field from printing as "null"; for example, a null plan
        // number shows as "还款编号：".
        helper.setText(R.id.tv_huankuna3, "还款编号："+(TextUtils.isEmpty(item.getPlanNo()) ? "" : item.getPlanNo() ) + "");
        helper.setText(R.id.tv_huankuna4, "银行名称：" + (TextUtils.isEmpty(item.getBankName()) ? "" : item.getBankName()) + "");
        helper.setText(R.id.tv_huankuna5, "银行卡号：" + (TextUtils.isEmpty(item.getBankNo()) ? "" : item.getBankNo()) + "");
        // Start and end dates are turned into display text by PublicMethods.GetCurrentData before
        // being appended.
        helper.setText(R.id.tv_huankuna6, "还款开始时间：" + PublicMethods.GetCurrentData(item.getStartDate()));
        helper.setText(R.id.tv_huankuna7, "还款结束时间：" + PublicMethods.GetCurrentData(item.getEndDate()));
        // The amount and the fee are appended without a null check, unlike the text fields above.
        helper.setText(R.id.tv_huankuna8, "代还金额：" + item.getPayBackAmt());
        helper.setText(R.id.tv_huankuna9, "总手续费：" + item.getFeeAmt());

    }
}
