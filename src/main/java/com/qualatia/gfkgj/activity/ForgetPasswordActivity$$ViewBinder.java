/*
 * Connects an activity's layout views to its fields and routes their clicks to it. bind looks up
 * each required view by resource id inside source, casts it to the matching field's type and
 * stores it on target. Four views also get a debounced click listener, and every one of them
 * forwards to the same onViewClicked, so that method has to tell them apart by the view passed in.
 * unbind must come after bind; it clears the stored fields so the activity no longer holds those
 * views.
 */
package com.qualatia.gfkgj.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.qualatia.gfkgj.R;

public class ForgetPasswordActivity$$ViewBinder<T extends com.qualatia.gfkgj.activity.ForgetPasswordActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.commonTitle, "field 'commonTitle'");
    target.commonTitle = finder.castView(view, R.id.commonTitle, "field 'commonTitle'");
    view = finder.findRequiredView(source, R.id.et_user, "field 'etUser'");
    target.etUser = finder.castView(view, R.id.et_user, "field 'etUser'");
    view = finder.findRequiredView(source, R.id.et_code, "field 'etCode'");
    target.etCode = finder.castView(view, R.id.et_code, "field 'etCode'");
    // The message names both the field and the method, so a failed lookup reports everything that
    // depends on this view.
    view = finder.findRequiredView(source, R.id.foget_tv_time, "field 'fogetTvTime' and method 'onViewClicked'");
    target.fogetTvTime = finder.castView(view, R.id.foget_tv_time, "field 'fogetTvTime'");
    // Debouncing suppresses rapid repeat taps, so onViewClicked is not run twice for one quick
    // double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_new, "field 'etNew'");
    target.etNew = finder.castView(view, R.id.et_new, "field 'etNew'");
    view = finder.findRequiredView(source, R.id.check_new, "field 'checkNew' and method 'onViewClicked'");
    target.checkNew = finder.castView(view, R.id.check_new, "field 'checkNew'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_new_again, "field 'etNewAgain'");
    target.etNewAgain = finder.castView(view, R.id.et_new_again, "field 'etNewAgain'");
    view = finder.findRequiredView(source, R.id.check_new_again, "field 'checkNewAgain' and method 'onViewClicked'");
    target.checkNewAgain = finder.castView(view, R.id.check_new_again, "field 'checkNewAgain'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // This view gets a listener but no field, which is why unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.forget_btn, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the fields set in bind are nulled; the click listeners stay attached to the views
   * themselves.
   */
  @Override public void unbind(T target) {
    target.commonTitle = null;
    target.etUser = null;
    target.etCode = null;
    target.fogetTvTime = null;
    target.etNew = null;
    target.checkNew = null;
    target.etNewAgain = null;
    target.checkNewAgain = null;
  }
}
