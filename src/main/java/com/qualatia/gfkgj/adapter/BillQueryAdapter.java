/*
 * Feeds a list of strings to a ListView as two row kinds: a year header at position 0 and detail
 * rows at every other position. getView inflates the layout for the row kind, attaches a
 * ButterKnife-bound holder as the view's tag and reuses it on recycled views. getItemViewType and
 * getViewTypeCount together tell the list to keep separate recycle pools per kind.
 */
package com.qualatia.gfkgj.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.qualatia.gfkgj.R;

import java.util.List;

public class BillQueryAdapter extends BaseAdapter {
    private List<String> mLists;
    private Context context;
    /**
     * Row kind ids returned by getItemViewType. They must stay within 0 to getViewTypeCount() - 1,
     * so with a count of 2 only 0 and 1 are valid.
     */
    private final static int typeOne = 0;
    private final static int typeTwo = 1;

    public BillQueryAdapter(List<String> lists, Context context) {
        mLists = lists;
        this.context = context;
    }

    @Override
    public int getCount() {
        // The list reference is held without a null check, so a null list fails here on the first
        // layout pass.
        return mLists.size();
    }

    @Override
    public Object getItem(int position) {
        return mLists.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        int type = getItemViewType(i);
        ViewHolderYears mHolderYears = null;
        ViewHolderDetails mHolderDetails = null;
        // A fresh row gets the layout for its kind and a new holder stored in its tag. Because the
        // list recycles per view type, a non-null view already carries a holder of the matching
        // class.
        if (view == null) {
            switch (type) {
                case typeOne://类型一：明细
                    view = View.inflate(context, R.layout.adapter_bill_query_details, null);
                    mHolderDetails = new ViewHolderDetails(view);
                    view.setTag(mHolderDetails);
                    break;
                case typeTwo://类型二：年份
                    view = View.inflate(context, R.layout.adapter_bill_query_years, null);
                    mHolderYears = new ViewHolderYears(view);
                    view.setTag(mHolderYears);
                    break;
            }
        }
        //取出ViewHolder
        switch (type) {
            case typeOne:
                mHolderDetails = (ViewHolderDetails) view.getTag();
                break;
            case typeTwo:
                mHolderYears = (ViewHolderYears) view.getTag();

                break;
        }
        return view;
    }

    @Override
    public int getViewTypeCount() {
        // Two pools match the two row kinds, the detail layout and the year layout.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is treated as a year header. For example, position 0 gives typeTwo
        // (years layout), while positions 1 and 5 give typeOne (details layout).
        if (position != 0) {
            return typeOne;
        } else {
            return typeTwo;
        }

    }

    /**
     * Holds the header row's views, filled by the generated ViewBinder during construction.
     */
    static class ViewHolderYears {
        @Bind(R.id.tv_bill_query_years)
        TextView tvBillQueryYears;
        @Bind(R.id.ll_bill_query_container)
        LinearLayout llBillQueryContainer;

        ViewHolderYears(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds a detail row's month, date and price views, also filled by its generated ViewBinder.
     */
    static class ViewHolderDetails {
        @Bind(R.id.tv_month_bill)
        TextView tvMonthBill;
        @Bind(R.id.tv_date_bill)
        TextView tvDateBill;
        @Bind(R.id.tv_price_bill)
        TextView tvPriceBill;

        ViewHolderDetails(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
