/*
 * Binds the activity's title view and modify-password row by finding each id in the source and
 * casting it onto the target's field. unbind sets both fields back to null.
 */
package com.qualatia.gfkgj.activity;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.qualatia.gfkgj.R;
import com.qualatia.gfkgj.view.CommonTitleView;

public class AccountAndSecurityActivity$$ViewBinder<T extends com.qualatia.gfkgj.activity.AccountAndSecurityActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent, and its error names the field string passed
    // here.
    view = (View) finder.findRequiredView(source, R.id.commonTitle, "field 'commonTitle'");
    target.commonTitle = (CommonTitleView) finder.castView(view, R.id.commonTitle, "field 'commonTitle'");
    view = (View) finder.findRequiredView(source, R.id.rl_modify_pwd, "field 'rlModifyPwd'");
    target.rlModifyPwd = (RelativeLayout) finder.castView(view, R.id.rl_modify_pwd, "field 'rlModifyPwd'");
  }

  @Override public void unbind(T target) {
    target.commonTitle = null;
    target.rlModifyPwd = null;
  }
}
