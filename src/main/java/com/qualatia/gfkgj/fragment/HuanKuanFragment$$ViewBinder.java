/*
 * Puts three views from HuanKuanFragment's layout into its fields through the ButterKnife Finder
 * and clears them again in unbind; no click handlers are attached.
 */
package com.qualatia.gfkgj.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.qualatia.gfkgj.R;

public class HuanKuanFragment$$ViewBinder<T extends HuanKuanFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.commonTitle, "field 'commonTitle'");
        target.commonTitle = finder.castView(view, R.id.commonTitle, "field 'commonTitle'");
        view = finder.findRequiredView(source, R.id.rc_gloable, "field 'rcGloable'");
        target.rcGloable = finder.castView(view, R.id.rc_gloable, "field 'rcGloable'");
        // rlBack is held only as a field, so any click handling for it must be set elsewhere.
        view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack'");
        target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
    }

    @Override
    public void unbind(T target) {
        target.commonTitle = null;
        target.rcGloable = null;
        target.rlBack = null;
    }
}
