/*
 * Looks up three views by id in the source and stores each one, cast to its field type, on the
 * target; unbind clears the same three fields. A missing view makes findRequiredView fail with the
 * quoted field name.
 */
package com.qualatia.gfkgj.activity.newActivity;

import android.view.View;

import butterknife.ButterKnife;

import com.qualatia.gfkgj.R;

public class EmialResetActivity$$ViewBinder<T extends  EmialResetActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.commonTitle, "field 'commonTitle'");
        target.commonTitle = finder.castView(view, R.id.commonTitle, "field 'commonTitle'");
        view = finder.findRequiredView(source, R.id.et_emial, "field 'etEmial'");
        target.etEmial = finder.castView(view, R.id.et_emial, "field 'etEmial'");
        view = finder.findRequiredView(source, R.id.iv_emial, "field 'ivEmial'");
        target.ivEmial = finder.castView(view, R.id.iv_emial, "field 'ivEmial'");
    }

    /**
     * Nulling the fields releases the target's references to the views once it no longer shows
     * them.
     */
    @Override
    public void unbind(T target) {
        target.commonTitle = null;
        target.etEmial = null;
        target.ivEmial = null;
    }
}
