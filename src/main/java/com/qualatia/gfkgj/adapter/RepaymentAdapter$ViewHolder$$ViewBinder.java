/*
 * Copies view references from an inflated RepaymentAdapter row into the fields of a
 * RepaymentAdapter.ViewHolder, and clears them again. ButterKnife uses this binder when
 * ButterKnife.bind is called on the holder. bind looks up each of eleven ids in the source and
 * casts each view to the field's declared type, and unbind sets the same eleven fields back to
 * null.
 */
package com.qualatia.gfkgj.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.qualatia.gfkgj.R;

public class RepaymentAdapter$ViewHolder$$ViewBinder<T extends RepaymentAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Every id is required: findRequiredView throws an exception quoting the field description if an
   * id is absent, so the row layout must contain all eleven. castView then casts to the field's
   * type, for example ImageView for imageBankCardLogo and RelativeLayout for rlBankbg.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.image_bank_card_logo, "field 'imageBankCardLogo'");
    target.imageBankCardLogo = finder.castView(view, R.id.image_bank_card_logo, "field 'imageBankCardLogo'");
    view = finder.findRequiredView(source, R.id.tv_bank_card_number, "field 'tvBankCardNumber'");
    target.tvBankCardNumber = finder.castView(view, R.id.tv_bank_card_number, "field 'tvBankCardNumber'");
    view = finder.findRequiredView(source, R.id.tv_bank_card_type, "field 'tvBankCardType'");
    target.tvBankCardType = finder.castView(view, R.id.tv_bank_card_type, "field 'tvBankCardType'");
    view = finder.findRequiredView(source, R.id.tv_bank_card_limit, "field 'tvBankCardLimit'");
    target.tvBankCardLimit = finder.castView(view, R.id.tv_bank_card_limit, "field 'tvBankCardLimit'");
    view = finder.findRequiredView(source, R.id.tv_bank_card_date, "field 'tvBankCardDate'");
    target.tvBankCardDate = finder.castView(view, R.id.tv_bank_card_date, "field 'tvBankCardDate'");
    view = finder.findRequiredView(source, R.id.tv_bank_card_pay_date, "field 'tvBankCardPayDate'");
    target.tvBankCardPayDate = finder.castView(view, R.id.tv_bank_card_pay_date, "field 'tvBankCardPayDate'");
    view = finder.findRequiredView(source, R.id.tv_add_repayment, "field 'tvAddRepayment'");
    target.tvAddRepayment = finder.castView(view, R.id.tv_add_repayment, "field 'tvAddRepayment'");
    view = finder.findRequiredView(source, R.id.tv_show_repayment, "field 'tvShowRepayment'");
    target.tvShowRepayment = finder.castView(view, R.id.tv_show_repayment, "field 'tvShowRepayment'");
    view = finder.findRequiredView(source, R.id.rl_bankbg, "field 'rlBankbg'");
    target.rlBankbg = finder.castView(view, R.id.rl_bankbg, "field 'rlBankbg'");
    view = finder.findRequiredView(source, R.id.tv_totalPoint, "field 'tvTotalPoint'");
    target.tvTotalPoint = finder.castView(view, R.id.tv_totalPoint, "field 'tvTotalPoint'");
    // rlQuery is the row area that the adapter gives the bill-query click listener, so it must be
    // bound like the others.
    view = finder.findRequiredView(source, R.id.rl_query, "field 'rlQuery'");
    target.rlQuery = finder.castView(view, R.id.rl_query, "field 'rlQuery'");
  }

  /**
   * Nulls exactly the fields that bind assigned, so the holder no longer refers to the row's
   * views; a field added to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.imageBankCardLogo = null;
    target.tvBankCardNumber = null;
    target.tvBankCardType = null;
    target.tvBankCardLimit = null;
    target.tvBankCardDate = null;
    target.tvBankCardPayDate = null;
    target.tvAddRepayment = null;
    target.tvShowRepayment = null;
    target.rlBankbg = null;
    target.tvTotalPoint = null;
    target.rlQuery = null;
  }
}
