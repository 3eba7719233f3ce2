/*
 * Binds thirteen views of a ShowRepayMentAdapter row into the fields of
 * ShowRepayMentAdapter.ViewHolder, and clears them again in unbind. bind looks up each layout id
 * in the source view and casts the view to the declared type of the matching holder field. unbind
 * nulls the same thirteen fields. The holder's field names must stay in step with the assignments
 * here, since this class writes to them directly.
 */
package com.qualatia.gfkgj.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.qualatia.gfkgj.R;

public class ShowRepayMentAdapter$ViewHolder$$ViewBinder<T extends ShowRepayMentAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws an exception quoting the given field description if an id is missing
   * from the source. The first absent view therefore stops the bind, and the fields after it stay
   * unassigned.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_repayment_order_number, "field 'tvRepaymentOrderNumber'");
    target.tvRepaymentOrderNumber = finder.castView(view, R.id.tv_repayment_order_number, "field 'tvRepaymentOrderNumber'");
    view = finder.findRequiredView(source, R.id.tv_repayment_time, "field 'tvRepaymentTime'");
    target.tvRepaymentTime = finder.castView(view, R.id.tv_repayment_time, "field 'tvRepaymentTime'");
    // castView casts to the declared type of imageRepaymentBankLogo in the holder. If the view in
    // the layout has a different type, the cast fails with an exception that names the field.
    view = finder.findRequiredView(source, R.id.image_repayment_bank_logo, "field 'imageRepaymentBankLogo'");
    target.imageRepaymentBankLogo = finder.castView(view, R.id.image_repayment_bank_logo, "field 'imageRepaymentBankLogo'");
    view = finder.findRequiredView(source, R.id.tv_repayment_bank_name, "field 'tvRepaymentBankName'");
    target.tvRepaymentBankName = finder.castView(view, R.id.tv_repayment_bank_name, "field 'tvRepaymentBankName'");
    view = finder.findRequiredView(source, R.id.tv_repayment_bank_type, "field 'tvRepaymentBankType'");
    target.tvRepaymentBankType = finder.castView(view, R.id.tv_repayment_bank_type, "field 'tvRepaymentBankType'");
    view = finder.findRequiredView(source, R.id.tv_repayment_bank_number, "field 'tvRepaymentBankNumber'");
    target.tvRepaymentBankNumber = finder.castView(view, R.id.tv_repayment_bank_number, "field 'tvRepaymentBankNumber'");
    view = finder.findRequiredView(source, R.id.tv_repayment_bank_time, "field 'tvRepaymentBankTime'");
    target.tvRepaymentBankTime = finder.castView(view, R.id.tv_repayment_bank_time, "field 'tvRepaymentBankTime'");
    view = finder.findRequiredView(source, R.id.tv_repayment_number, "field 'tvRepaymentNumber'");
    target.tvRepaymentNumber = finder.castView(view, R.id.tv_repayment_number, "field 'tvRepaymentNumber'");
    view = finder.findRequiredView(source, R.id.tv_repayment_poundage, "field 'tvRepaymentPoundage'");
    target.tvRepaymentPoundage = finder.castView(view, R.id.tv_repayment_poundage, "field 'tvRepaymentPoundage'");
    view = finder.findRequiredView(source, R.id.tv_repayment_behalf_price, "field 'tvRepaymentBehalfPrice'");
    target.tvRepaymentBehalfPrice = finder.castView(view, R.id.tv_repayment_behalf_price, "field 'tvRepaymentBehalfPrice'");
    view = finder.findRequiredView(source, R.id.tv_repayment_progress, "field 'tvRepaymentProgress'");
    target.tvRepaymentProgress = finder.castView(view, R.id.tv_repayment_progress, "field 'tvRepaymentProgress'");
    view = finder.findRequiredView(source, R.id.tv_complete, "field 'tvComplete'");
    target.tvComplete = finder.castView(view, R.id.tv_complete, "field 'tvComplete'");
    // rlBankBg is the last view bound, so it is assigned only if every earlier lookup succeeded.
    view = finder.findRequiredView(source, R.id.rl_bank_bg, "field 'rlBankBg'");
    target.rlBankBg = finder.castView(view, R.id.rl_bank_bg, "field 'rlBankBg'");
  }

  /**
   * Nulls the same fields in the same order as bind, so the holder drops its references to the
   * row's views; a field added to bind needs a line here too.
   */
  @Override public void unbind(T target) {
    target.tvRepaymentOrderNumber = null;
    target.tvRepaymentTime = null;
    target.imageRepaymentBankLogo = null;
    target.tvRepaymentBankName = null;
    target.tvRepaymentBankType = null;
    target.tvRepaymentBankNumber = null;
    target.tvRepaymentBankTime = null;
    target.tvRepaymentNumber = null;
    target.tvRepaymentPoundage = null;
    target.tvRepaymentBehalfPrice = null;
    target.tvRepaymentProgress = null;
    target.tvComplete = null;
    target.rlBankBg = null;
  }
}
