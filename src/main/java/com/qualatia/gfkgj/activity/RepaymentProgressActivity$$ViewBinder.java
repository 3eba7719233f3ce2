/*
 * Binds the seven views of the repayment progress screen to fields of a RepaymentProgressActivity.
 * bind finds each required view ID in the source, casts the view to the field's type and assigns
 * it to the target. unbind sets those seven fields back to null. The activity's
 * ButterKnife.bind(this) call in onCreate is what reaches this binder, so IDs and field names here
 * must match the layout and the activity exactly as spelled.
 */
package com.qualatia.gfkgj.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.qualatia.gfkgj.R;
import com.qualatia.gfkgj.view.CommonTitleView;
import com.qualatia.gfkgj.view.MyListView;

public class RepaymentProgressActivity$$ViewBinder<T extends RepaymentProgressActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view = (View) finder.findRequiredView(source, R.id.commonTitle, "field 'commonTitle'");
    target.commonTitle = (CommonTitleView) finder.castView(view, R.id.commonTitle, "field 'commonTitle'");
    View view1 = (View) finder.findRequiredView(source, R.id.tv_repayment_money, "field 'tvRepaymentMoney'");
    target.tvRepaymentMoney = (TextView) finder.castView(view1, R.id.tv_repayment_money, "field 'tvRepaymentMoney'");
    // The ID and the field name are used with this exact spelling, so renaming either the layout
    // ID or the activity field means changing this line too.
    View view2 = (View) finder.findRequiredView(source, R.id.tv_repament_bank_name, "field 'tvRepamentBankName'");
    target.tvRepamentBankName = (TextView) finder.castView(view2, R.id.tv_repament_bank_name, "field 'tvRepamentBankName'");
    View view3 = (View) finder.findRequiredView(source, R.id.btn_back, "field 'btnBack'");
    target.btnBack = (Button) finder.castView(view3, R.id.btn_back, "field 'btnBack'");
    View view4 = (View) finder.findRequiredView(source, R.id.iv_bank_type, "field 'ivBankType'");
    target.ivBankType = (ImageView) finder.castView(view4, R.id.iv_bank_type, "field 'ivBankType'");
    View view5 = (View) finder.findRequiredView(source, R.id.ll_bank_bg, "field 'llBankBg'");
    target.llBankBg = (LinearLayout) finder.castView(view5, R.id.ll_bank_bg, "field 'llBankBg'");
    // The cast needs the layout to declare this view as a MyListView; a plain ListView there would
    // make castView fail.
    View view6 = (View) finder.findRequiredView(source, R.id.list_repayment_progress, "field 'listRepaymentProgress'");
    target.listRepaymentProgress = (MyListView) finder.castView(view6, R.id.list_repayment_progress, "field 'listRepaymentProgress'");
  }

  @Override public void unbind(T target) {
    // After this, every bound field on the activity is null until the next bind.
    target.commonTitle = null;
    target.tvRepaymentMoney = null;
    target.tvRepamentBankName = null;
    target.btnBack = null;
    target.ivBankType = null;
    target.llBankBg = null;
    target.listRepaymentProgress = null;
  }
}
