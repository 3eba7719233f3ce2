/*
 * Connects five fields of a TiXianRecommendActivity, from commonTitle to rlBack, to the views with
 * matching ids for ButterKnife, and unbind releases all five. Binding fails with a message naming
 * the field when an id is missing from source or its view has the wrong type, and it stops at the
 * first failure.
 */
package com.qualatia.gfkgj.activity.newActivity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.qualatia.gfkgj.R;
import com.qualatia.gfkgj.view.CommonTitleView;

public class TiXianRecommendActivity$$ViewBinder<T extends TiXianRecommendActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.commonTitle, "field 'commonTitle'");
    target.commonTitle = finder.castView(view, R.id.commonTitle, "field 'commonTitle'");
    view = finder.findRequiredView(source, R.id.rc_gloable, "field 'rcGloable'");
    target.rcGloable = finder.castView(view, R.id.rc_gloable, "field 'rcGloable'");
    view = finder.findRequiredView(source, R.id.title_note, "field 'titleNote'");
    target.titleNote = finder.castView(view, R.id.title_note, "field 'titleNote'");
    view = finder.findRequiredView(source, R.id.tv_title_number, "field 'tvTitleNumber'");
    target.tvTitleNumber = finder.castView(view, R.id.tv_title_number, "field 'tvTitleNumber'");
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack'");
    target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
  }

  /**
   * Sets each of the five fields that bind filled back to null, so the activity stops referring to
   * its views.
   */
  @Override public void unbind(T target) {
    target.commonTitle = null;
    target.rcGloable = null;
    target.titleNote = null;
    target.tvTitleNumber = null;
    target.rlBack = null;
  }
}
