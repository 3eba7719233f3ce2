/*
 * Fills the target's title view and RecyclerView fields from the source by id, failing with the
 * quoted field name if either is absent, and nulls both again in unbind so the activity stops
 * holding them.
 */
package com.qualatia.gfkgj.activity.newActivity;

import android.view.View;

import butterknife.ButterKnife;

import com.qualatia.gfkgj.R;

public class GolabChooseWayActivity$$ViewBinder<T extends  GolabChooseWayActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.commonTitle, "field 'commonTitle'");
        target.commonTitle = finder.castView(view, R.id.commonTitle, "field 'commonTitle'");
        view = finder.findRequiredView(source, R.id.rc_gloable, "field 'rc_gloable'");
        target.rc_gloable = finder.castView(view, R.id.rc_gloable, "field 'rc_gloable'");
    }

    @Override
    public void unbind(T target) {
        target.commonTitle = null;
        target.rc_gloable = null;
    }
}
