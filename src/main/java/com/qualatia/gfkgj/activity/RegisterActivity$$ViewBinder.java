/*
 * Wires RegisterActivity's layout into its fields. bind finds each of thirteen views by id in the
 * source, casts it to the field's declared type and stores it on the target, and unbind sets every
 * one back to null. Four of them, the send-code, agreement, terms and register views, also get a
 * click listener. That listener forwards to the target's single onViewClicked, which tells them
 * apart by view id. Every lookup is required, so a layout missing any id fails during bind.
 */
package com.qualatia.gfkgj.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.qualatia.gfkgj.R;
import com.qualatia.gfkgj.view.CommonTitleView;

public class RegisterActivity$$ViewBinder<T extends RegisterActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.commonTitle, "field 'commonTitle'");
    target.commonTitle = finder.castView(view, R.id.commonTitle, "field 'commonTitle'");
    view = finder.findRequiredView(source, R.id.et_username, "field 'etUsername'");
    target.etUsername = finder.castView(view, R.id.et_username, "field 'etUsername'");
    view = finder.findRequiredView(source, R.id.et_password, "field 'etPassword'");
    target.etPassword = finder.castView(view, R.id.et_password, "field 'etPassword'");
    view = finder.findRequiredView(source, R.id.et_code, "field 'etCode'");
    target.etCode = finder.castView(view, R.id.et_code, "field 'etCode'");
    // The description names both the field and the method, so a failed lookup's message points at
    // both uses of this id.
    view = finder.findRequiredView(source, R.id.send_code, "field 'sendCode' and method 'onViewClicked'");
    target.sendCode = finder.castView(view, R.id.send_code, "field 'sendCode'");
    // DebouncingOnClickListener ignores further clicks until the current one is handled and its
    // re-enable is posted to the main thread, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_invite, "field 'etInvite'");
    target.etInvite = finder.castView(view, R.id.et_invite, "field 'etInvite'");
    view = finder.findRequiredView(source, R.id.sure, "field 'sure' and method 'onViewClicked'");
    target.sure = finder.castView(view, R.id.sure, "field 'sure'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.legal, "field 'legal' and method 'onViewClicked'");
    target.legal = finder.castView(view, R.id.legal, "field 'legal'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.register, "field 'register' and method 'onViewClicked'");
    target.register = finder.castView(view, R.id.register, "field 'register'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two delete icons and the code and invite icons get no listener here; RegisterActivity
    // hands each to a TextFilter together with its EditText in initView.
    view = finder.findRequiredView(source, R.id.login_phone_et_del, "field 'loginPhoneEtDel'");
    target.loginPhoneEtDel = finder.castView(view, R.id.login_phone_et_del, "field 'loginPhoneEtDel'");
    view = finder.findRequiredView(source, R.id.login_pwd_et_del, "field 'loginPwdEtDel'");
    target.loginPwdEtDel = finder.castView(view, R.id.login_pwd_et_del, "field 'loginPwdEtDel'");
    view = finder.findRequiredView(source, R.id.iv_code, "field 'ivCode'");
    target.ivCode = finder.castView(view, R.id.iv_code, "field 'ivCode'");
    view = finder.findRequiredView(source, R.id.iv_invite, "field 'ivInvite'");
    target.ivInvite = finder.castView(view, R.id.iv_invite, "field 'ivInvite'");
  }

  /**
   * Nulls all thirteen fields bound above; the click listeners set in bind stay attached to the
   * views themselves.
   */
  @Override public void unbind(T target) {
    target.commonTitle = null;
    target.etUsername = null;
    target.etPassword = null;
    target.etCode = null;
    target.sendCode = null;
    target.etInvite = null;
    target.sure = null;
    target.legal = null;
    target.register = null;
    target.loginPhoneEtDel = null;
    target.loginPwdEtDel = null;
    target.ivCode = null;
    target.ivInvite = null;
  }
}
