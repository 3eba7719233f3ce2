/*
 * Supplies one list row containing a payment dialog layout: the order amount and two tappable
 * areas. getView inflates the layout on every call, writes the amount, and passes taps on rl_zfb
 * and rl_wx to the listeners given through the two setters. Both setters must be called before a
 * tap, because each click calls its listener without a null check.
 */
package com.qualatia.gfkgj.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qualatia.gfkgj.R;

public class UpgradeDialogAdapter extends BaseAdapter {
    private LayoutInflater layoutInflater;
    private Context context;
    private String money;

    public UpgradeDialogAdapter(Context context, String money) {
        layoutInflater = LayoutInflater.from(context);
        this.money = money;
        this.context = context;
    }

    @Override
    public int getCount() {
        // Always exactly one row, so the position passed to either listener is always 0.
        return 1;
    }

    @Override
    public Object getItem(int i) {
        // There is no backing item: getItem returns null and getItemId returns 0 for any position.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        // The recycled view argument is ignored, so every call inflates a fresh layout and
        // attaches new listeners to it.
        View itemView = layoutInflater.inflate(R.layout.dialog_upgrade, viewGroup, false);

        RelativeLayout rl_zfb = (RelativeLayout) itemView.findViewById(R.id.rl_zfb);
        RelativeLayout rl_wx = (RelativeLayout) itemView.findViewById(R.id.rl_wx);

        TextView tv_money = (TextView) itemView.findViewById(R.id.tv_money);
        // For example, money "99.00" is shown as 订单金额：99.00元; a null money shows the word null in
        // its place.
        tv_money.setText("订单金额：" + money + "元");

        rl_zfb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mOnZfbClickListener.onZfbClick(i);
            }
        });
        rl_wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mOnWxClickListener.onWxClick(i);
            }
        });
        return itemView;
    }

    public interface onZfbClickListener {
        void onZfbClick(int position);
    }

    private onZfbClickListener mOnZfbClickListener;

    public void setmOnZfbClickListener(onZfbClickListener mOnZfbClickListener) {
        this.mOnZfbClickListener = mOnZfbClickListener;
    }

    public interface onWxClickListener {
        void onWxClick(int position);
    }

    private onWxClickListener mOnWxClickListener;

    public void setmOnWxClickListener(onWxClickListener mOnWxClickListener) {
        this.mOnWxClickListener = mOnWxClickListener;
    }
}
