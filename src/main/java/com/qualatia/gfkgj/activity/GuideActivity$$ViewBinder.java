/*
 * Connects three required views of an activity's layout to its fields with no click handling; bind
 * finds each by id and casts it to its field's type, and unbind nulls the same three fields.
 */
package com.qualatia.gfkgj.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.qualatia.gfkgj.R;

public class GuideActivity$$ViewBinder<T extends com.qualatia.gfkgj.activity.GuideActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.guide_viewpager, "field 'guideViewpager'");
    target.guideViewpager = finder.castView(view, R.id.guide_viewpager, "field 'guideViewpager'");
    // The field name differs from the id, so the id passed here, not the field name, decides which
    // view is bound.
    view = finder.findRequiredView(source, R.id.image_next, "field 'btNext'");
    target.btNext = finder.castView(view, R.id.image_next, "field 'btNext'");
    view = finder.findRequiredView(source, R.id.tv_guide_skip, "field 'tvGuideSkip'");
    target.tvGuideSkip = finder.castView(view, R.id.tv_guide_skip, "field 'tvGuideSkip'");
  }

  @Override public void unbind(T target) {
    target.guideViewpager = null;
    target.btNext = null;
    target.tvGuideSkip = null;
  }
}
