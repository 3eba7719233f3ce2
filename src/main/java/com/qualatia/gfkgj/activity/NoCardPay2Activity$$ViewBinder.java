/*
 * Looks up six views of a NoCardPay2Activity by resource id and stores them in its fields, sending
 * clicks on the complete button and bank-card text to its single onViewClicked handler; unbind
 * nulls those six fields.
 */
package com.qualatia.gfkgj.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.qualatia.gfkgj.R;

public class NoCardPay2Activity$$ViewBinder<T extends NoCardPay2Activity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field and handler in the error ButterKnife raises when a
    // required view is missing from the layout.
    view = finder.findRequiredView(source, R.id.commonTitle, "field 'commonTitle'");
    target.commonTitle = finder.castView(view, R.id.commonTitle, "field 'commonTitle'");
    view = finder.findRequiredView(source, R.id.cc_btn_complete, "field 'btn_complete' and method 'onViewClicked'");
    target.btn_complete = finder.castView(view, R.id.cc_btn_complete, "field 'btn_complete'");
    // The debouncing listener ignores a tap that arrives before the previous click is handled, so
    // a double tap cannot run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_phone, "field 'et_phone'");
    target.et_phone = finder.castView(view, R.id.et_phone, "field 'et_phone'");
    view = finder.findRequiredView(source, R.id.et_name, "field 'et_name'");
    target.et_name = finder.castView(view, R.id.et_name, "field 'et_name'");
    view = finder.findRequiredView(source, R.id.et_price, "field 'et_price'");
    target.et_price = finder.castView(view, R.id.et_price, "field 'et_price'");
    view = finder.findRequiredView(source, R.id.tv_bankcard, "field 'tv_bankcard' and method 'onViewClicked'");
    target.tv_bankcard = finder.castView(view, R.id.tv_bankcard, "field 'tv_bankcard'");
    // Shares onViewClicked with the complete button; the clicked view is passed so the handler can
    // tell them apart.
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
   * Click listeners set in bind stay attached; only the field references are cleared.
   */
  @Override public void unbind(T target) {
    target.commonTitle = null;
    target.btn_complete = null;
    target.et_phone = null;
    target.et_name = null;
    target.et_price = null;
    target.tv_bankcard = null;
  }
}
