/*
 * Lists payment channels as item_repayment_choice_type rows. ChoiceType decides which set of
 * ChannelBean fields fills the rate, single-payment range and daily-limit lines. Value 0 uses the
 * repay fields: channel rate, service charge, single minimum, single limit and daily limit. Any
 * other value uses rate, charge, minimum, maxmum and upgradeDecrease. The whole row and its note
 * are registered as click targets for the host.
 */
package com.qualatia.gfkgj.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qualatia.gfkgj.Bean.Resutl.ChannelBean;
import com.qualatia.gfkgj.R;

import java.util.List;

public class BaseQuicRepayTypeAdapter extends BaseQuickAdapter<ChannelBean, BaseViewHolder> {

    /**
     * Public and read on every bind through IsRepayChannel, so a new value shows once the rows are
     * bound again.
     */
    public int ChoiceType = 0;

    public BaseQuicRepayTypeAdapter(@LayoutRes int layoutResId, @Nullable List<ChannelBean> data) {
        super(layoutResId, data);
    }

    public BaseQuicRepayTypeAdapter(@Nullable List<ChannelBean> data) {
        this(R.layout.item_repayment_choice_type, data);
    }

    public BaseQuicRepayTypeAdapter(@Nullable List<ChannelBean> data, int ChoiceType) {
        this(R.layout.item_repayment_choice_type, data);
        this.ChoiceType = ChoiceType;
    }

    @Override
    protected void convert(BaseViewHolder helper, ChannelBean item) {
        helper.setText(R.id.item_name, TextUtils.isEmpty(item.getChannelName()) ? "" : item.getChannelName());
        // In the non-repay mode the rate is a fraction turned into a percentage rounded to two
        // decimals: 0.0058 becomes round(58.0) = 58, then 58 / 100.0 = 0.58. Charges are cast to
        // int, so 2.5 yuan shows as 2.
        helper.setText(R.id.tv_channelrate, "费率：" + (IsRepayChannel() ? item.getChannelRate() : (Math.round(item.getRate() * 10000) / (double) 100)) + "%+" + (IsRepayChannel() ? (int) item.getServiceCharge() : (int) item.getCharge()) + "元/笔");
        // Both bounds are truncated by the int cast, so a limit of 100.9 shows as 100.
        helper.setText(R.id.tv_singlelimt, "单笔：" + (IsRepayChannel() ? ((int) item.getSingleMinimum()) : ((int) item.getMinimum())) + "元~" + (IsRepayChannel() ? ((int) item.getSingleLimit()) : ((int) item.getMaxmum())) + "元");
        helper.setText(R.id.tv_time_limit, "时间：" + item.getStartTime() + "~" + item.getEndTime());
        if (IsRepayChannel()) {
            // A zero or negative limit hides the line with INVISIBLE, which keeps its space in the
            // row.
            if (item.getDailyLimit() > 0) {
                helper.getView(R.id.tv_day_limit).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_day_limit, "单日限额：" + (int) (item.getDailyLimit()) + "元");
            } else {
                helper.getView(R.id.tv_day_limit).setVisibility(View.INVISIBLE);
            }
        } else {
            // The non-repay mode shows upgradeDecrease under the same daily-limit label.
            if (item.getUpgradeDecrease() > 0) {
                helper.getView(R.id.tv_day_limit).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_day_limit, "单日限额：" + (int) (item.getUpgradeDecrease()) + "元");
            } else {
                helper.getView(R.id.tv_day_limit).setVisibility(View.INVISIBLE);
            }
        }
        // An empty or null reminder clears the note text instead of showing the bare label.
        helper.setText(R.id.tv_channel_note, !TextUtils.isEmpty(item.getRemind()) ? ("提示：" + item.getRemind()) : "");
        // Both ids are sent to the host's child-click listener, so it can tell a tap on the row
        // from a tap on the note.
        helper.addOnClickListener(R.id.ll_item_all);
        helper.addOnClickListener(R.id.tv_channel_note);

    }

    /**
     * True only when ChoiceType is exactly 0.
     */
    public boolean IsRepayChannel() {
        return (ChoiceType == 0);
    }
}
