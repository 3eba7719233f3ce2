/*
 * Connects a ViewHolderYears to its inflated header row by finding the year text view and the
 * container layout by id. Each view is cast to its field's type and stored on the target, and
 * unbind clears both fields again.
 */
package com.qualatia.gfkgj.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.qualatia.gfkgj.R;

public class BillQueryAdapter$ViewHolderYears$$ViewBinder<T extends BillQueryAdapter.ViewHolderYears> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_bill_query_years, "field 'tvBillQueryYears'");
        target.tvBillQueryYears = finder.castView(view, R.id.tv_bill_query_years, "field 'tvBillQueryYears'");
        // The container is cast to whatever type the target field declares, LinearLayout in the
        // holder. The view behind this id must therefore be of that type.
        view = finder.findRequiredView(source, R.id.ll_bill_query_container, "field 'llBillQueryContainer'");
        target.llBillQueryContainer = finder.castView(view, R.id.ll_bill_query_container, "field 'llBillQueryContainer'");
    }

    @Override
    public void unbind(T target) {
        target.tvBillQueryYears = null;
        target.llBillQueryContainer = null;
    }
}
