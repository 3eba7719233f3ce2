/*
 * Binds repayment-plan entries into rows of an Android list, with each row's widgets kept in a
 * ViewHolder that is stored on the row view so recycled rows skip inflation and lookup. getView
 * formats each entry's order number, card, fee, amounts, day range and planned time, then enables
 * one of two action labels according to the plan status. Taps on those labels reach the adapter's
 * own onClick, which passes the view to the Callback given at construction; the row position
 * travels in the view's tag.
 */
package com.qualatia.gfkgj.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.qualatia.gfkgj.R;
import com.qualatia.gfkgj.model.QueryPlanBean;
import com.qualatia.gfkgj.utils.CommonUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

/**
 * 还款进度
 */
public class ShowRepayMentAdapter extends BaseAdapter implements View.OnClickListener {
    /**
     * Backing entries, used as given; count, item lookup and binding all read this list by
     * position.
     */
    private List<QueryPlanBean.PayBackPlanListBean> mLists;
    private Context context;
    /**
     * Scratch field holding the formatted planned time; getView overwrites it on every call, so no
     * value carries over between rows.
     */
    private String planTm = "";
    private Callback mCallback;
    /**
     * One bank name shared by every row; it sets the name text, logo and background alike.
     */
    private String bankName;
    public ShowRepayMentAdapter(List<QueryPlanBean.PayBackPlanListBean> list, Context context, Callback mCallback, String bankName) {
        mLists = list;
        this.context = context;
        this.mCallback = mCallback;
        this.bankName = bankName;
    }

    /**
     * Both action labels register this adapter, so the callback must read the tapped view's tag to
     * learn which row was hit.
     */
    @Override
    public void onClick(View view) {
        mCallback.click(view);
    }

    @Override
    public int getCount() {
        return mLists.size();
    }

    @Override
    public Object getItem(int i) {
        return mLists.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHolder mHoldView = null;
        if (view == null) {
            view = View.inflate(context, R.layout.adapter_show_repayment, null);
            mHoldView = new ViewHolder(view);
            view.setTag(mHoldView);
        } else {
            mHoldView = (ViewHolder) view.getTag();
        }
        // Listener and tag are set on every bind, not only at inflation, because a recycled view
        // may still carry an earlier row's position.
        mHoldView.tvRepaymentProgress.setOnClickListener(this);
        mHoldView.tvRepaymentProgress.setTag(i);
        mHoldView.tvComplete.setOnClickListener(this);
        mHoldView.tvComplete.setTag(i);
        mHoldView.tvRepaymentOrderNumber.setText("订单号: " + mLists.get(i).getPlanNo());
        mHoldView.tvRepaymentBankName.setText(bankName);
        mHoldView.tvRepaymentBankNumber.setText(CommonUtils.changeCardNum(mLists.get(i).getCardNo()));
        CommonUtils.checkBankIc(mHoldView.imageRepaymentBankLogo,bankName);
        CommonUtils.checkBankBg(mHoldView.rlBankBg,bankName,"1");
        mHoldView.tvRepaymentNumber.setText(mLists.get(i).getCntPerday() + "笔/天");
        mHoldView.tvRepaymentPoundage.setText("¥" + mLists.get(i).getFeeAmt());
        mHoldView.tvRepaymentBehalfPrice.setText("¥" + mLists.get(i).getPayBackAmt());
        // Takes the third dash-separated piece, the day of month: start day 05 and end day 20 show
        // as "05-20". A value with fewer than three pieces throws ArrayIndexOutOfBoundsException.
        String startTime = mLists.get(i).getStartDt().split("-")[2];
        String endTime = mLists.get(i).getEndDt().split("-")[2];
        mHoldView.tvRepaymentBankTime.setText((startTime + "-" + endTime));
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat sdf2 = new SimpleDateFormat("MM月dd日 HH:mm");
        try {
            // Reparses the full timestamp into a shorter month-day hour:minute form; a string that
            // does not match the pattern leaves the time text empty.
            planTm = sdf2.format(sdf.parse(mLists.get(i).getPlanTm()));
            Log.e("tm", planTm);
        } catch (ParseException e) {
            e.printStackTrace();
            planTm = "";
        }
        mHoldView.tvRepaymentTime.setText(planTm);
        // Status "1" makes only the progress label active; any other status, null included, makes
        // only the complete label active. Both branches set colour and enabled state on both
        // labels so a recycled row keeps no stale state.
        if ("1".equals(mLists.get(i).getPlanSts())){
            mHoldView.tvRepaymentProgress.setTextColor(context.getResources().getColor(R.color.color_e52f));
            mHoldView.tvRepaymentProgress.setEnabled(true);
            mHoldView.tvComplete.setTextColor(context.getResources().getColor(R.color.c_666666));
            mHoldView.tvComplete.setEnabled(false);
        }else {
            mHoldView.tvRepaymentProgress.setTextColor(context.getResources().getColor(R.color.c_666666));
            mHoldView.tvRepaymentProgress.setEnabled(false);
            mHoldView.tvComplete.setTextColor(context.getResources().getColor(R.color.color_e52f));
            mHoldView.tvComplete.setEnabled(true);
        }

        return view;
    }

    static class ViewHolder {
        @Bind(R.id.tv_repayment_order_number)
        TextView tvRepaymentOrderNumber;
        @Bind(R.id.tv_repayment_time)
        TextView tvRepaymentTime;
        @Bind(R.id.image_repayment_bank_logo)
        ImageView imageRepaymentBankLogo;
        @Bind(R.id.tv_repayment_bank_name)
        TextView tvRepaymentBankName;
        @Bind(R.id.tv_repayment_bank_type)
        TextView tvRepaymentBankType;
        @Bind(R.id.tv_repayment_bank_number)
        TextView tvRepaymentBankNumber;
        @Bind(R.id.tv_repayment_bank_time)
        TextView tvRepaymentBankTime;
        @Bind(R.id.tv_repayment_number)
        TextView tvRepaymentNumber;
        @Bind(R.id.tv_repayment_poundage)
        TextView tvRepaymentPoundage;
        @Bind(R.id.tv_repayment_behalf_price)
        TextView tvRepaymentBehalfPrice;
        @Bind(R.id.tv_repayment_progress)
        TextView tvRepaymentProgress;
        @Bind(R.id.tv_complete)
        TextView tvComplete;
        @Bind(R.id.rl_bank_bg)
        RelativeLayout rlBankBg;

        /**
         * ButterKnife fills the annotated fields from the inflated row layout.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }

    public interface Callback {
        void click(View view);
    }

}
