/*
 * Connects the bill-query screen's seven views to fields on the target. It also routes taps on its
 * two repayment links to the target's onViewClicked. bind fills the fields and attaches both
 * listeners in one pass, and unbind only nulls the fields.
 */
package com.qualatia.gfkgj.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.qualatia.gfkgj.R;
import com.qualatia.gfkgj.view.CommonTitleView;

public class BillQueryActivity$$ViewBinder<T extends BillQueryActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.commonTitle, "field 'commonTitle'");
    target.commonTitle = finder.castView(view, R.id.commonTitle, "field 'commonTitle'");
    view = finder.findRequiredView(source, R.id.image_bank_card_logo, "field 'imageBankCardLogo'");
    target.imageBankCardLogo = finder.castView(view, R.id.image_bank_card_logo, "field 'imageBankCardLogo'");
    view = finder.findRequiredView(source, R.id.tv_bank_card_type, "field 'tvBankCardType'");
    target.tvBankCardType = finder.castView(view, R.id.tv_bank_card_type, "field 'tvBankCardType'");
    view = finder.findRequiredView(source, R.id.tv_bank_card_number, "field 'tvBankCardNumber'");
    target.tvBankCardNumber = finder.castView(view, R.id.tv_bank_card_number, "field 'tvBankCardNumber'");
    view = finder.findRequiredView(source, R.id.list_bill_query, "field 'listBillQuery'");
    target.listBillQuery = finder.castView(view, R.id.list_bill_query, "field 'listBillQuery'");
    // The description names both the field and the method. A missing view therefore reports that
    // the click binding failed as well as the field.
    view = finder.findRequiredView(source, R.id.tv_show_repayment, "field 'tvShowRepayment' and method 'onViewClicked'");
    target.tvShowRepayment = finder.castView(view, R.id.tv_show_repayment, "field 'tvShowRepayment'");
    // DebouncingOnClickListener ignores a further click arriving in quick succession, so a double
    // tap starts the next screen once. p0 is the tapped view, and onViewClicked switches on its
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_add_repayment, "field 'tvAddRepayment' and method 'onViewClicked'");
    target.tvAddRepayment = finder.castView(view, R.id.tv_add_repayment, "field 'tvAddRepayment'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Listeners set in bind stay attached to their views; only the seven field references are
   * dropped.
   */
  @Override public void unbind(T target) {
    target.commonTitle = null;
    target.imageBankCardLogo = null;
    target.tvBankCardType = null;
    target.tvBankCardNumber = null;
    target.listBillQuery = null;
    target.tvShowRepayment = null;
    target.tvAddRepayment = null;
  }
}
