/*
 * Binds the six views of the repayment screen to fields of a RepaymentActivity. bind looks up each
 * view ID in the given source, casts the view to the field's declared type and stores it on the
 * target. unbind sets the same six fields back to null. The quoted field names only describe the
 * view in the error raised when a lookup or cast fails.
 */
package com.qualatia.gfkgj.activity;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.ButterKnife;

import com.qualatia.gfkgj.R;
import com.qualatia.gfkgj.view.CommonTitleView;
import com.qualatia.gfkgj.view.MyListView;

public class RepaymentActivity$$ViewBinder<T extends RepaymentActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    // Every view here is required: if an ID is missing, the finder fails instead of leaving the
    // field null, so the layout must contain all six IDs.
    View view = (View) finder.findRequiredView(source, R.id.commonTitle, "field 'commonTitle'");
    target.commonTitle = (CommonTitleView) finder.castView(view, R.id.commonTitle, "field 'commonTitle'");
    View view1 = (View) finder.findRequiredView(source, R.id.btn_erro, "field 'btnErro'");
    target.btnErro = (Button) finder.castView(view1, R.id.btn_erro, "field 'btnErro'");
    View view2 = (View) finder.findRequiredView(source, R.id.rl_erro, "field 'rlErro'");
    target.rlErro = (RelativeLayout) finder.castView(view2, R.id.rl_erro, "field 'rlErro'");
    View view3 = (View) finder.findRequiredView(source, R.id.fg_rm_listview, "field 'fgRmListview'");
    target.fgRmListview = (MyListView) finder.castView(view3, R.id.fg_rm_listview, "field 'fgRmListview'");
    View view4 = (View) finder.findRequiredView(source, R.id.fg_btn_add, "field 'fgBtnAdd'");
    target.fgBtnAdd = (Button) finder.castView(view4, R.id.fg_btn_add, "field 'fgBtnAdd'");
    View view5 = (View) finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = (ScrollView) finder.castView(view5, R.id.scrollView, "field 'scrollView'");
  }

  @Override public void unbind(T target) {
    // Once unbound, the target no longer holds references to these views, and any later use of the
    // fields needs a fresh bind.
    target.commonTitle = null;
    target.btnErro = null;
    target.rlErro = null;
    target.fgRmListview = null;
    target.fgBtnAdd = null;
    target.scrollView = null;
  }
}
