/*
 * Binds a list of transaction records to list rows, reusing inflated rows through a ViewHolder
 * stored as the row's tag, with its views filled by ButterKnife. Each row shows the creation date,
 * the amount, the fee, the time-of-day part of the transaction time, the last four card digits and
 * a status tag whose text and colour depend on the status code.
 */
package com.qualatia.gfkgj.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.qualatia.gfkgj.R;
import com.qualatia.gfkgj.model.RecordBean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

public class RecordAdapter extends BaseAdapter {
    private List<RecordBean.TxnInfListBean> mList;
    private Context context;
    /**
     * Scratch value that every getView call overwrites, so it carries nothing from one row to the
     * next.
     */
    private String  time ="";

    public RecordAdapter(Context context, List<RecordBean.TxnInfListBean> mList) {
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
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder mHoldView;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_record, null);
            mHoldView = new ViewHolder(convertView);
            convertView.setTag(mHoldView);
        } else {
            mHoldView = (ViewHolder) convertView.getTag();
        }

        if ("0".equals(mList.get(position).getTranSts())){
            mHoldView.tvTag.setText("");
        }
        if ("1".equals(mList.get(position).getTranSts())){
            mHoldView.tvTag.setText("");
        }

        mHoldView.tvDate.setText(mList.get(position).getCreateTm());
        mHoldView.tvMoney.setText("金额：¥" + mList.get(position).getTxnAmt());
        mHoldView.tvFeeAmt.setText("手续费：¥"+mList.get(position).getFeeAmt());

        // The transaction time is parsed as a full date-time and then formatted as the clock part
        // only, so a value ending in 09:30:15 shows as 09:30:15; a value that fails to parse
        // leaves the time blank.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat format2 = new SimpleDateFormat("HH:mm:ss");
        try {
            time = format2.format(format.parse(mList.get(position).getTxnTm()));
        } catch (ParseException e) {
            e.printStackTrace();
            time = "";
        }

        mHoldView.tvTime.setText(time);
        String cardNo = mList.get(position).getTxnCardNo();
        // The card number must have at least four characters; for a number ending in 5678 the row
        // shows 尾号:5678.
        mHoldView.tvCardNum.setText("尾号:" + cardNo.substring(cardNo.length() - 4, cardNo.length()));

        // Codes 2 and 3 set both the tag text and its colour, while codes 0 and 1, handled above,
        // only clear the text.
        if ("2".equals(mList.get(position).getTranSts())){
            mHoldView.tvTag.setText("成功");
            mHoldView.tvTag.setTextColor(context.getResources().getColor(R.color.gre_color));
        }
        if ("3".equals(mList.get(position).getTranSts())){
            mHoldView.tvTag.setText("失败");
            mHoldView.tvTag.setTextColor(context.getResources().getColor(R.color.red));
        }
        return convertView;
    }

    /**
     * ViewHolder
     */
    static class ViewHolder {
        @Bind(R.id.tv_date)
        TextView tvDate;
        @Bind(R.id.tv_money)
        TextView tvMoney;
        @Bind(R.id.tv_feeAmt)
        TextView tvFeeAmt;
        @Bind(R.id.tv_tag)
        TextView tvTag;
        @Bind(R.id.tv_time)
        TextView tvTime;
        @Bind(R.id.tv_card_num)
        TextView tvCardNum;

        ViewHolder(View view) {
           // Fills each annotated field with the view that has the matching id inside the inflated
           // row.
           ButterKnife.bind(this,view);
        }
    }
}
