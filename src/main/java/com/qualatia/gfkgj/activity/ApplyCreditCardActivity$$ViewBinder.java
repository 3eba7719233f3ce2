/*
 * Binds ApplyCreditCardActivity's views with ButterKnife. The title view is stored in a field.
 * Five layout rows get no field, only a debouncing click listener that calls onViewClicked, which
 * tells them apart by id.
 */
package com.qualatia.gfkgj.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.qualatia.gfkgj.R;
import com.qualatia.gfkgj.view.CommonTitleView;

public class ApplyCreditCardActivity$$ViewBinder<T extends ApplyCreditCardActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // commonTitle gets no listener here, because the activity attaches its own left-button handler
    // to it in setListener.
    view = finder.findRequiredView(source, R.id.commonTitle, "field 'commonTitle'");
    target.commonTitle = finder.castView(view, R.id.commonTitle, "field 'commonTitle'");
    // Each row is looked up only to attach a listener, and its reference is dropped when the next
    // lookup replaces the local.
    view = finder.findRequiredView(source, R.id.layout_apply_hxyh, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_apply_msyh, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_apply_payh, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_apply_xyyh, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_apply_zxyh, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only commonTitle is held in a field, so it is the one reference unbind has to clear.
   */
  @Override
  public void unbind(T target) {
    target.commonTitle = null;
  }
}
