/*
 * ListView adapter for plan detail records: each row shows a transaction's date, status, amount
 * and fee from a PayBackDetailBean, with the row position as its id. Row views are recycled
 * through a ViewHolder kept in the view's tag, so findViewById runs only when a row is first
 * inflated.
 */
package com.qualatia.gfkgj.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.qualatia.gfkgj.R;
import com.qualatia.gfkgj.model.PlanDetailBean;

import java.util.List;

/**
 * 还款计划明细
 */
public class PlanDetailAdapter extends BaseAdapter {
    /**
     * Held by reference; the count and rows follow the list's current contents.
     */
    private List<PlanDetailBean.PayBackDetailBean> mList;
    private Context context;

    public PlanDetailAdapter(Context context, List<PlanDetailBean.PayBackDetailBean> mList) {
        this.context = context;
        this.mList = mList;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder mHoldView;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_plan_detail, null);
            mHoldView = new ViewHolder(convertView);
            convertView.setTag(mHoldView);
        } else {
            mHoldView = (ViewHolder) convertView.getTag();
        }
        PlanDetailBean.PayBackDetailBean bean = mList.get(position);
        mHoldView.tvDate.setText(bean.getTxnDt());
        mHoldView.tvSts.setText(bean.getTxnSts());
        // Amounts get a label and a yen sign and are otherwise shown exactly as the bean returns
        // them, so 100.00 reads as the label, ¥ and 100.00.
        mHoldView.tvAmt.setText("金额：¥" + bean.getTxnAmt());
        mHoldView.tvFeeAmt.setText("手续费：¥" + bean.getFeeAmt());
        return convertView;
    }

    /**
     * ViewHolder
     */
    static class ViewHolder {
        TextView tvDate;
        TextView tvSts;
        TextView tvAmt;
        TextView tvFeeAmt;

        /**
         * Looks up the four text views once, when the row is first created.
         */
        ViewHolder(View view) {
            tvDate = (TextView) view.findViewById(R.id.tv_plan_detail_date);
            tvSts = (TextView) view.findViewById(R.id.tv_plan_detail_sts);
            tvAmt = (TextView) view.findViewById(R.id.tv_plan_detail_amt);
            tvFeeAmt = (TextView) view.findViewById(R.id.tv_plan_detail_fee);
        }
    }
}
