/*
 * Extends BaseStyleActivity's binder: bind first lets the parent bind its own fields and then adds
 * the account-security row, and unbind likewise lets the parent clear its fields before nulling
 * that row.
 */
package com.qualatia.gfkgj.activity.newActivity;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.qualatia.gfkgj.R;

public class SettingNewActivity$$ViewBinder<T extends SettingNewActivity> extends BaseStyleActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.rl_account_security, "field 'rlAccountSecurity'");
    target.rlAccountSecurity = finder.castView(view, R.id.rl_account_security, "field 'rlAccountSecurity'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.rlAccountSecurity = null;
  }
}
