/*
 * Fills a MonthBillActivity's eight view fields from source by resource id and clears them again
 * on unbind. It attaches no listeners, because the activity registers its own clicks in
 * setListener.
 */
package com.qualatia.gfkgj.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.qualatia.gfkgj.R;

public class MonthBillActivity$$ViewBinder<T extends MonthBillActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair first requires the view to exist, then casts it to the field's declared type. A
    // missing id or a view of the wrong class throws with the quoted field name, so the layout and
    // the field types must stay in step.
    view = finder.findRequiredView(source, R.id.commonTitle, "field 'commonTitle'");
    target.commonTitle = finder.castView(view, R.id.commonTitle, "field 'commonTitle'");
    view = finder.findRequiredView(source, R.id.tv_month_bill_date, "field 'tvMonthBillDate'");
    target.tvMonthBillDate = finder.castView(view, R.id.tv_month_bill_date, "field 'tvMonthBillDate'");
    view = finder.findRequiredView(source, R.id.tv_month_bill_time, "field 'tvMonthBillTime'");
    target.tvMonthBillTime = finder.castView(view, R.id.tv_month_bill_time, "field 'tvMonthBillTime'");
    view = finder.findRequiredView(source, R.id.tv_month_bill_type, "field 'tvMonthBillType'");
    target.tvMonthBillType = finder.castView(view, R.id.tv_month_bill_type, "field 'tvMonthBillType'");
    view = finder.findRequiredView(source, R.id.tv_month_bill_price, "field 'tvMonthBillPrice'");
    target.tvMonthBillPrice = finder.castView(view, R.id.tv_month_bill_price, "field 'tvMonthBillPrice'");
    view = finder.findRequiredView(source, R.id.list_month_bill, "field 'listMonthBill'");
    target.listMonthBill = finder.castView(view, R.id.list_month_bill, "field 'listMonthBill'");
    view = finder.findRequiredView(source, R.id.tv_add_repayment, "field 'tvAddRepayment'");
    target.tvAddRepayment = finder.castView(view, R.id.tv_add_repayment, "field 'tvAddRepayment'");
    view = finder.findRequiredView(source, R.id.tv_show_repayment, "field 'tvShowRepayment'");
    target.tvShowRepayment = finder.castView(view, R.id.tv_show_repayment, "field 'tvShowRepayment'");
  }

  /**
   * Nulls every field that bind set, in the same order, so the activity no longer holds the views.
   * Listeners the activity set on those views are not removed here.
   */
  @Override public void unbind(T target) {
    target.commonTitle = null;
    target.tvMonthBillDate = null;
    target.tvMonthBillTime = null;
    target.tvMonthBillType = null;
    target.tvMonthBillPrice = null;
    target.listMonthBill = null;
    target.tvAddRepayment = null;
    target.tvShowRepayment = null;
  }
}
