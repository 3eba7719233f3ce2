/*
 * Copies fifteen views out of a layout source into fields of a SubmitRepaymentActivity and later
 * clears those same fields. bind runs one lookup-then-cast pair per field, so a missing id or a
 * view of the wrong type stops binding at that field with an exception whose message carries the
 * field's description string. unbind sets the same fields back to null. Both methods write
 * straight into the target's fields, so those fields must stay non-private and keep types that the
 * layout's views can be cast to.
 */
package com.qualatia.gfkgj.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.qualatia.gfkgj.R;
import com.qualatia.gfkgj.view.CommonTitleView;
import com.qualatia.gfkgj.view.MyListView;

/**
 * Typed on T extends SubmitRepaymentActivity, so the same binder also fills the fields of any
 * subclass instance passed in.
 */
public class SubmitRepaymentActivity$$ViewBinder<T extends SubmitRepaymentActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is whatever holds the views (for an activity, the activity itself), and finder knows
   * how to search it; target only receives the results.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair first requires the id to exist in source, then casts to the field's declared type,
    // for example a TextView for tvCardName or the custom MyListView for listview. Fields bound
    // before a failing pair stay set, and those after it stay unset.
    view = finder.findRequiredView(source, R.id.commonTitle, "field 'commonTitle'");
    target.commonTitle = finder.castView(view, R.id.commonTitle, "field 'commonTitle'");
    view = finder.findRequiredView(source, R.id.image_add_repayment_logo, "field 'imageAddRepaymentLogo'");
    target.imageAddRepaymentLogo = finder.castView(view, R.id.image_add_repayment_logo, "field 'imageAddRepaymentLogo'");
    view = finder.findRequiredView(source, R.id.tv_card_name, "field 'tvCardName'");
    target.tvCardName = finder.castView(view, R.id.tv_card_name, "field 'tvCardName'");
    view = finder.findRequiredView(source, R.id.tv_add_repayment_number, "field 'tvAddRepaymentNumber'");
    target.tvAddRepaymentNumber = finder.castView(view, R.id.tv_add_repayment_number, "field 'tvAddRepaymentNumber'");
    view = finder.findRequiredView(source, R.id.tv_choose_repay_date, "field 'tvChooseRepayDate'");
    target.tvChooseRepayDate = finder.castView(view, R.id.tv_choose_repay_date, "field 'tvChooseRepayDate'");
    view = finder.findRequiredView(source, R.id.tv_choose_over_repay, "field 'tvChooseOverRepay'");
    target.tvChooseOverRepay = finder.castView(view, R.id.tv_choose_over_repay, "field 'tvChooseOverRepay'");
    view = finder.findRequiredView(source, R.id.tv_day_num, "field 'tvDayNum'");
    target.tvDayNum = finder.castView(view, R.id.tv_day_num, "field 'tvDayNum'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.tv_money, "field 'tvMoney'");
    view = finder.findRequiredView(source, R.id.tv_min_money, "field 'tvMinMoney'");
    target.tvMinMoney = finder.castView(view, R.id.tv_min_money, "field 'tvMinMoney'");
    view = finder.findRequiredView(source, R.id.tv_feeamt, "field 'tvFeeamt'");
    target.tvFeeamt = finder.castView(view, R.id.tv_feeamt, "field 'tvFeeamt'");
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.btn_confim, "field 'btnConfim'");
    target.btnConfim = finder.castView(view, R.id.btn_confim, "field 'btnConfim'");
    view = finder.findRequiredView(source, R.id.rl_erro, "field 'rlErro'");
    target.rlErro = finder.castView(view, R.id.rl_erro, "field 'rlErro'");
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.btn_erro, "field 'btnErro'");
    target.btnErro = finder.castView(view, R.id.btn_erro, "field 'btnErro'");
  }

  /**
   * Clears every field that bind set, in the same set of fifteen, so the activity no longer holds
   * view references after unbinding; any field added to bind must also be nulled here.
   */
  @Override public void unbind(T target) {
    target.commonTitle = null;
    target.imageAddRepaymentLogo = null;
    target.tvCardName = null;
    target.tvAddRepaymentNumber = null;
    target.tvChooseRepayDate = null;
    target.tvChooseOverRepay = null;
    target.tvDayNum = null;
    target.tvMoney = null;
    target.tvMinMoney = null;
    target.tvFeeamt = null;
    target.listview = null;
    target.btnConfim = null;
    target.rlErro = null;
    target.scrollView = null;
    target.btnErro = null;
  }
}
