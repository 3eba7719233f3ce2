/*
 * ListView adapter that shows each string of a caller-supplied list as one text row, using the
 * position as the item id.
 */
package com.qualatia.gfkgj.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.qualatia.gfkgj.R;

import java.util.List;

/**
 * 月账单
 */
public class MonthBillAdapter extends BaseAdapter {
    /**
     * Held by reference, so changes the caller makes show up after notifyDataSetChanged.
     */
    private List<String> mLists;
    private Context context;

    public MonthBillAdapter(List<String> lists, Context context) {
        mLists = lists;
        this.context = context;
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
    public View getView(int i, View view, ViewGroup viewGroup) {
        TextView tvMonthBillItem;
        // A new row is inflated only when none is offered for reuse; its TextView is stored as the
        // tag so that recycled rows skip findViewById.
        if (view == null) {
            view = View.inflate(context, R.layout.item_month_bill, null);
            tvMonthBillItem = (TextView) view.findViewById(R.id.tv_month_bill_item);
            view.setTag(tvMonthBillItem);
        } else {
            tvMonthBillItem = (TextView) view.getTag();
        }
        tvMonthBillItem.setText(mLists.get(i));
        return view;
    }
}
