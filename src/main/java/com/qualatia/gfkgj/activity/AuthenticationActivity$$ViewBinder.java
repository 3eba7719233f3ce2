/*
 * Wires an AuthenticationActivity's views to its fields and sends their clicks to its
 * onViewClicked handler, looking each view up by id in the given source through ButterKnife's
 * Finder. bind fills six view fields and gives four views click listeners that all call the same
 * handler. unbind clears those six fields but leaves the listeners in place.
 */
package com.qualatia.gfkgj.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.qualatia.gfkgj.R;
import com.qualatia.gfkgj.view.CommonTitleView;

public class AuthenticationActivity$$ViewBinder<T extends AuthenticationActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is absent, and the quoted text
    // names the field in that error.
    view = finder.findRequiredView(source, R.id.commonTitle, "field 'commonTitle'");
    // castView converts the found view to the field's declared type.
    target.commonTitle = finder.castView(view, R.id.commonTitle, "field 'commonTitle'");
    view = finder.findRequiredView(source, R.id.et_user, "field 'etUser'");
    target.etUser = finder.castView(view, R.id.et_user, "field 'etUser'");
    view = finder.findRequiredView(source, R.id.iv_card_positive, "field 'ivCardPositive'");
    target.ivCardPositive = finder.castView(view, R.id.iv_card_positive, "field 'ivCardPositive'");
    view = finder.findRequiredView(source, R.id.et_idcard, "field 'etIdcard'");
    target.etIdcard = finder.castView(view, R.id.et_idcard, "field 'etIdcard'");
    view = finder.findRequiredView(source, R.id.iv_card_back, "field 'ivCardBack'");
    target.ivCardBack = finder.castView(view, R.id.iv_card_back, "field 'ivCardBack'");
    view = finder.findRequiredView(source, R.id.iv_card_front, "field 'ivCardFront'");
    target.ivCardFront = finder.castView(view, R.id.iv_card_front, "field 'ivCardFront'");
    view = finder.findRequiredView(source, R.id.fl_card_positive, "method 'onViewClicked'");
    // The debouncing listener drops rapid repeat clicks before calling doClick, so a double tap
    // does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing the clicked view lets one handler serve all four clickable views.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fl_card_back, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ac_btn_next, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fl_card_front, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the six fields are cleared here.
    target.commonTitle = null;
    target.etUser = null;
    target.ivCardPositive = null;
    target.etIdcard = null;
    target.ivCardBack = null;
    target.ivCardFront = null;
  }
}
