/*
 * Binds the views of the activity's layout to its fields and routes their clicks to one handler.
 * bind looks up each view by resource id in source, casts it into the matching field of target,
 * and for most of them attaches a debouncing click listener. Every listener calls the same
 * target.onViewClicked(View), so that method must branch on the clicked view's id. unbind nulls
 * the fields that bind set but leaves the listeners on the views. Fields must not be read before
 * bind runs or after unbind.
 */
package com.qualatia.gfkgj.activity.newActivity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.qualatia.gfkgj.R;

/**
 * Typed on T extends the activity so that subclasses can reuse this binder. It writes the fields
 * directly, so they cannot be private.
 */
public class WithdrawCountActivity$$ViewBinder<T extends WithdrawCountActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every view. Each setOnClickListener must follow the findRequiredView
    // just above it, or the listener lands on the previous view.
    View view;
    view = finder.findRequiredView(source, R.id.commonTitle, "field 'commonTitle'");
    target.commonTitle = finder.castView(view, R.id.commonTitle, "field 'commonTitle'");
    view = finder.findRequiredView(source, R.id.tv_withdraw_price, "field 'tv_withdraw_price' and method 'onViewClicked'");
    target.tv_withdraw_price = finder.castView(view, R.id.tv_withdraw_price, "field 'tv_withdraw_price'");
    // ButterKnife's debouncing listeners share one enabled flag, which is re-enabled by a posted
    // runnable. A second click on any of these views before that runnable runs is dropped, so a
    // double tap yields one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the view that was clicked, not the binder's local, so the handler gets the correct
        // view even though the local has since been reassigned.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_withdraw_balance, "field 'tv_withdraw_balance' and method 'onViewClicked'");
    target.tv_withdraw_balance = finder.castView(view, R.id.tv_withdraw_balance, "field 'tv_withdraw_balance'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_withdraw_all, "field 'tv_withdraw_all' and method 'onViewClicked'");
    target.tv_withdraw_all = finder.castView(view, R.id.tv_withdraw_all, "field 'tv_withdraw_all'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The keypad keys are bound column by column (1, 4, 7, 00, then 2, 5, 8, 0, and so on). The
    // order has no effect, because each key is handled on its own and all share the one handler.
    view = finder.findRequiredView(source, R.id.tv_withdraw_1, "field 'tv_withdraw_1' and method 'onViewClicked'");
    target.tv_withdraw_1 = finder.castView(view, R.id.tv_withdraw_1, "field 'tv_withdraw_1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_withdraw_4, "field 'tv_withdraw_4' and method 'onViewClicked'");
    target.tv_withdraw_4 = finder.castView(view, R.id.tv_withdraw_4, "field 'tv_withdraw_4'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_withdraw_7, "field 'tv_withdraw_7' and method 'onViewClicked'");
    target.tv_withdraw_7 = finder.castView(view, R.id.tv_withdraw_7, "field 'tv_withdraw_7'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_withdraw_00, "field 'tv_withdraw_00' and method 'onViewClicked'");
    target.tv_withdraw_00 = finder.castView(view, R.id.tv_withdraw_00, "field 'tv_withdraw_00'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_withdraw_2, "field 'tv_withdraw_2' and method 'onViewClicked'");
    target.tv_withdraw_2 = finder.castView(view, R.id.tv_withdraw_2, "field 'tv_withdraw_2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_withdraw_5, "field 'tv_withdraw_5' and method 'onViewClicked'");
    target.tv_withdraw_5 = finder.castView(view, R.id.tv_withdraw_5, "field 'tv_withdraw_5'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_withdraw_8, "field 'tv_withdraw_8' and method 'onViewClicked'");
    target.tv_withdraw_8 = finder.castView(view, R.id.tv_withdraw_8, "field 'tv_withdraw_8'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_withdraw_0, "field 'tv_withdraw_0' and method 'onViewClicked'");
    target.tv_withdraw_0 = finder.castView(view, R.id.tv_withdraw_0, "field 'tv_withdraw_0'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_withdraw_3, "field 'tv_withdraw_3' and method 'onViewClicked'");
    target.tv_withdraw_3 = finder.castView(view, R.id.tv_withdraw_3, "field 'tv_withdraw_3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_withdraw_6, "field 'tv_withdraw_6' and method 'onViewClicked'");
    target.tv_withdraw_6 = finder.castView(view, R.id.tv_withdraw_6, "field 'tv_withdraw_6'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_withdraw_9, "field 'tv_withdraw_9' and method 'onViewClicked'");
    target.tv_withdraw_9 = finder.castView(view, R.id.tv_withdraw_9, "field 'tv_withdraw_9'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The dot key, delete layout and submit key follow the same pattern. The handler alone decides
    // what each one does to the entered amount.
    view = finder.findRequiredView(source, R.id.tv_withdraw_dot, "field 'tv_withdraw_dot' and method 'onViewClicked'");
    target.tv_withdraw_dot = finder.castView(view, R.id.tv_withdraw_dot, "field 'tv_withdraw_dot'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_withdraw_del, "field 'layout_withdraw_del' and method 'onViewClicked'");
    target.layout_withdraw_del = finder.castView(view, R.id.layout_withdraw_del, "field 'layout_withdraw_del'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_withdraw_sumit, "field 'tv_withdraw_sumit' and method 'onViewClicked'");
    target.tv_withdraw_sumit = finder.castView(view, R.id.tv_withdraw_sumit, "field 'tv_withdraw_sumit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view is only stored in a field; no listener is attached, so clicks on it never reach
    // onViewClicked.
    view = finder.findRequiredView(source, R.id.iv_cashier_type, "field 'iv_cashier_type'");
    target.iv_cashier_type = finder.castView(view, R.id.iv_cashier_type, "field 'iv_cashier_type'");
    // This view and the next get a listener but no field. They are absent from unbind, and the
    // activity cannot reach them through a field.
    view = finder.findRequiredView(source, R.id.ll_cashier_kuaijie, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_cashier_code, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.commonTitle = null;
    target.tv_withdraw_price = null;
    target.tv_withdraw_balance = null;
    target.tv_withdraw_all = null;
    target.tv_withdraw_1 = null;
    target.tv_withdraw_4 = null;
    target.tv_withdraw_7 = null;
    target.tv_withdraw_00 = null;
    target.tv_withdraw_2 = null;
    target.tv_withdraw_5 = null;
    target.tv_withdraw_8 = null;
    target.tv_withdraw_0 = null;
    target.tv_withdraw_3 = null;
    target.tv_withdraw_6 = null;
    target.tv_withdraw_9 = null;
    target.tv_withdraw_dot = null;
    target.layout_withdraw_del = null;
    target.tv_withdraw_sumit = null;
    target.iv_cashier_type = null;
  }
}
