/*
 * Connects a ViewHolderDetails to its inflated row by finding the month, date and price text views
 * by id, casting each to its field type and storing it. unbind later clears all three fields.
 */
package com.qualatia.gfkgj.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.qualatia.gfkgj.R;

public class BillQueryAdapter$ViewHolderDetails$$ViewBinder<T extends BillQueryAdapter.ViewHolderDetails> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted field description if the id is not in the source
        // layout. So a layout missing any of these ids stops binding at that view.
        view = finder.findRequiredView(source, R.id.tv_month_bill, "field 'tvMonthBill'");
        target.tvMonthBill = finder.castView(view, R.id.tv_month_bill, "field 'tvMonthBill'");
        view = finder.findRequiredView(source, R.id.tv_date_bill, "field 'tvDateBill'");
        target.tvDateBill = finder.castView(view, R.id.tv_date_bill, "field 'tvDateBill'");
        view = finder.findRequiredView(source, R.id.tv_price_bill, "field 'tvPriceBill'");
        target.tvPriceBill = finder.castView(view, R.id.tv_price_bill, "field 'tvPriceBill'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the same three fields that bind set drops the holder's references to the row
        // views.
        target.tvMonthBill = null;
        target.tvDateBill = null;
        target.tvPriceBill = null;
    }
}
