/*
 * Connects a LoginActivity to the views in its layout. bind looks up each view by resource id in
 * source and stores most of them in the activity's fields. It also attaches click listeners that
 * all forward to the activity's single onViewClicked(View) handler. unbind later clears only the
 * fields that bind filled in.
 */
package com.qualatia.gfkgj.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.qualatia.gfkgj.R;

public class LoginActivity$$ViewBinder<T extends com.qualatia.gfkgj.activity.LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, with the quoted description in its message, when the id is absent
    // from source, so every id used here must exist in the layout; castView then casts the view to
    // the field's declared type.
    view = finder.findRequiredView(source, R.id.commonTitle, "field 'commonTitle'");
    target.commonTitle = finder.castView(view, R.id.commonTitle, "field 'commonTitle'");
    view = finder.findRequiredView(source, R.id.login_tv_time, "field 'loginTvTime' and method 'onViewClicked'");
    target.loginTvTime = finder.castView(view, R.id.login_tv_time, "field 'loginTvTime'");
    // DebouncingOnClickListener drops a click that arrives while another debounced click is still
    // pending, so a rapid double tap reaches onViewClicked once; p0 is the tapped view, which the
    // shared handler uses to tell the buttons apart.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.login_btn, "field 'loginBtn' and method 'onViewClicked'");
    target.loginBtn = finder.castView(view, R.id.login_btn, "field 'loginBtn'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.login_tv_switch, "field 'loginTvSwitch' and method 'onViewClicked'");
    target.loginTvSwitch = finder.castView(view, R.id.login_tv_switch, "field 'loginTvSwitch'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.login_et_user, "field 'loginEtUser'");
    target.loginEtUser = finder.castView(view, R.id.login_et_user, "field 'loginEtUser'");
    view = finder.findRequiredView(source, R.id.login_et_pwd, "field 'loginEtPwd'");
    target.loginEtPwd = finder.castView(view, R.id.login_et_pwd, "field 'loginEtPwd'");
    view = finder.findRequiredView(source, R.id.login_phone_et_del, "field 'loginPhoneEtDel'");
    target.loginPhoneEtDel = finder.castView(view, R.id.login_phone_et_del, "field 'loginPhoneEtDel'");
    view = finder.findRequiredView(source, R.id.login_pwd_et_del, "field 'loginPwdEtDel'");
    target.loginPwdEtDel = finder.castView(view, R.id.login_pwd_et_del, "field 'loginPwdEtDel'");
    // This view and tv_regist only get click listeners and are stored in no field.
    view = finder.findRequiredView(source, R.id.login_forget_pwd, "method 'onViewClicked'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_regist, "method 'onViewClicked'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the eight fields set in bind are nulled here; the click listeners stay attached to their
   * views.
   */
  @Override public void unbind(T target) {
    target.commonTitle = null;
    target.loginTvTime = null;
    target.loginBtn = null;
    target.loginTvSwitch = null;
    target.loginEtUser = null;
    target.loginEtPwd = null;
    target.loginPhoneEtDel = null;
    target.loginPwdEtDel = null;
  }
}
