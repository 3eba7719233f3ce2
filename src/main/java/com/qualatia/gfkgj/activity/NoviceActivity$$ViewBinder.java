/*
 * ButterKnife view binder for NoviceActivity: bind looks up the title bar and three row layouts in
 * the source by id and stores each in the matching activity field, and unbind clears the same four
 * fields. Each lookup uses findRequiredView, so a layout missing one of these ids makes bind throw
 * with the field name in the message.
 */
package com.qualatia.gfkgj.activity;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.qualatia.gfkgj.R;
import com.qualatia.gfkgj.view.CommonTitleView;

public class NoviceActivity$$ViewBinder<T extends NoviceActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.commonTitle, "field 'commonTitle'");
    // castView checks the found view against the field's declared type, so a layout using another
    // view class under this id fails here rather than later.
    target.commonTitle = finder.castView(view, R.id.commonTitle, "field 'commonTitle'");
    view = finder.findRequiredView(source, R.id.rl_novice_dh, "field 'rlNoviceDh'");
    target.rlNoviceDh = finder.castView(view, R.id.rl_novice_dh, "field 'rlNoviceDh'");
    view = finder.findRequiredView(source, R.id.rl_novice_qx, "field 'rlNoviceQx'");
    target.rlNoviceQx = finder.castView(view, R.id.rl_novice_qx, "field 'rlNoviceQx'");
    view = finder.findRequiredView(source, R.id.rl_novice_ylms, "field 'rlNoviceYlms'");
    target.rlNoviceYlms = finder.castView(view, R.id.rl_novice_ylms, "field 'rlNoviceYlms'");
  }

  /**
   * Nulls every bound field so the activity no longer holds its views after unbinding.
   */
  @Override public void unbind(T target) {
    target.commonTitle = null;
    target.rlNoviceDh = null;
    target.rlNoviceQx = null;
    target.rlNoviceYlms = null;
  }
}
