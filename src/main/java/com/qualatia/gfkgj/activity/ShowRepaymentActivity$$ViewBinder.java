/*
 * Binds ShowRepaymentActivity's title bar and plan list view by id, throwing with the field name
 * if either id is absent or holds the wrong view type, and unbind sets both fields back to null.
 */
package com.qualatia.gfkgj.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.qualatia.gfkgj.R;
import com.qualatia.gfkgj.view.CommonTitleView;

public class ShowRepaymentActivity$$ViewBinder<T extends ShowRepaymentActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.commonTitle, "field 'commonTitle'");
    target.commonTitle = finder.castView(view, R.id.commonTitle, "field 'commonTitle'");
    view = finder.findRequiredView(source, R.id.lv_show_repayment, "field 'lvShowRepayment'");
    target.lvShowRepayment = finder.castView(view, R.id.lv_show_repayment, "field 'lvShowRepayment'");
  }

  @Override
  public void unbind(T target) {
    target.commonTitle = null;
    target.lvShowRepayment = null;
  }
}
