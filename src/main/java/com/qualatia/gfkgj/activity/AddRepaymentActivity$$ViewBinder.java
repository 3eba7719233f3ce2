/*
 * Connects an AddRepaymentActivity's widgets to its fields and click handling, with the bind then
 * unbind order used by ButterKnife. bind looks up twelve views by resource id in source and stores
 * each in a field. Three of them, the submit button and the start and end time rows, also forward
 * clicks to target.onViewClicked. unbind sets the twelve fields back to null.
 */
package com.qualatia.gfkgj.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.qualatia.gfkgj.R;

public class AddRepaymentActivity$$ViewBinder<T extends com.qualatia.gfkgj.activity.AddRepaymentActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * One local view is reused for every lookup, so each cast and listener attachment must happen
   * before the next findRequiredView overwrites it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Any id missing from source makes findRequiredView throw at once, naming the field from the
    // description string. bind therefore either sets every field or stops partway.
    view = finder.findRequiredView(source, R.id.commonTitle, "field 'commonTitle'");
    target.commonTitle = finder.castView(view, R.id.commonTitle, "field 'commonTitle'");
    view = finder.findRequiredView(source, R.id.tv_choose_repay_date, "field 'tvChooseRepayDate'");
    target.tvChooseRepayDate = finder.castView(view, R.id.tv_choose_repay_date, "field 'tvChooseRepayDate'");
    view = finder.findRequiredView(source, R.id.rl_show_calendar, "field 'rlShowCalendar'");
    target.rlShowCalendar = finder.castView(view, R.id.rl_show_calendar, "field 'rlShowCalendar'");
    view = finder.findRequiredView(source, R.id.tv_choose_over_repay, "field 'tvChooseOverRepay'");
    target.tvChooseOverRepay = finder.castView(view, R.id.tv_choose_over_repay, "field 'tvChooseOverRepay'");
    view = finder.findRequiredView(source, R.id.tv_card_name, "field 'tvCardName'");
    target.tvCardName = finder.castView(view, R.id.tv_card_name, "field 'tvCardName'");
    view = finder.findRequiredView(source, R.id.tv_add_repayment_number, "field 'tvAddRepaymentNumber'");
    target.tvAddRepaymentNumber = finder.castView(view, R.id.tv_add_repayment_number, "field 'tvAddRepaymentNumber'");
    view = finder.findRequiredView(source, R.id.image_add_repayment_logo, "field 'imageAddRepaymentLogo'");
    target.imageAddRepaymentLogo = finder.castView(view, R.id.image_add_repayment_logo, "field 'imageAddRepaymentLogo'");
    view = finder.findRequiredView(source, R.id.et_money, "field 'etMoney'");
    target.etMoney = finder.castView(view, R.id.et_money, "field 'etMoney'");
    view = finder.findRequiredView(source, R.id.et_min_money, "field 'etMinMoney'");
    target.etMinMoney = finder.castView(view, R.id.et_min_money, "field 'etMinMoney'");
    // From here the three views are both fields and click targets. Each gets its own
    // DebouncingOnClickListener, and all three call the same onViewClicked, which has to branch on
    // the clicked View.
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = finder.castView(view, R.id.btn_submit, "field 'btnSubmit'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // The start and end time rows are bound in the same way as the submit button. Only the View
    // argument passed to onViewClicked distinguishes a click on one from a click on the other.
    view = finder.findRequiredView(source, R.id.ll_start_time, "field 'llStartTime' and method 'onViewClicked'");
    target.llStartTime = finder.castView(view, R.id.ll_start_time, "field 'llStartTime'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_end_time, "field 'llEndTime' and method 'onViewClicked'");
    target.llEndTime = finder.castView(view, R.id.ll_end_time, "field 'llEndTime'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls exactly the twelve fields that bind assigned, but leaves the three click listeners
   * attached to their views.
   */
  @Override public void unbind(T target) {
    target.commonTitle = null;
    target.tvChooseRepayDate = null;
    target.rlShowCalendar = null;
    target.tvChooseOverRepay = null;
    target.tvCardName = null;
    target.tvAddRepaymentNumber = null;
    target.imageAddRepaymentLogo = null;
    target.etMoney = null;
    target.etMinMoney = null;
    target.btnSubmit = null;
    target.llStartTime = null;
    target.llEndTime = null;
  }
}
