/*
 * Looks up three views by id in a source and stores them, cast to their field types, in an
 * OrderListFragment's fields; unbind clears those fields, so bind must run before they are used.
 */
package com.qualatia.gfkgj.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.qualatia.gfkgj.R;
import com.qualatia.gfkgj.view.CommonTitleView;

public class OrderListFragment$$ViewBinder  <T extends OrderListFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;

        // Required lookup: a missing id fails here, naming the field in the message, instead of
        // leaving it null.
        view = (View) finder.findRequiredView(source, R.id.commonTitle, "field 'commonTitle'");
        target.commonTitle = (CommonTitleView) finder.castView(view, R.id.commonTitle, "field 'commonTitle'");

        view = (View) finder.findRequiredView(source, R.id.rc_gloable, "field 'rcGloable'");
        target.rcGloable = (RecyclerView) finder.castView(view, R.id.rc_gloable, "field 'rcGloable'");

        view = (View) finder.findRequiredView(source, R.id.rl_back, "field 'rlBack'");
        target.rlBack = (RelativeLayout) finder.castView(view, R.id.rl_back, "field 'rlBack'");

    }

    @Override
    public void unbind(T target) {
        // Nulling the fields drops the fragment's references to the bound views.
        target.commonTitle = null;
        target.rcGloable = null;
        target.rlBack = null;
    }
}
