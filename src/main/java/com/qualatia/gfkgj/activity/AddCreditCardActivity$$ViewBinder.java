/*
 * Connects an AddCreditCardActivity's widgets to its fields and click handling, with the bind then
 * unbind order used by ButterKnife. bind fills ten fields from the layout and routes clicks on
 * seven views to the one target.onViewClicked method. unbind nulls those ten fields, so the
 * activity stops holding the views once its layout goes away.
 */
package com.qualatia.gfkgj.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.qualatia.gfkgj.R;

public class AddCreditCardActivity$$ViewBinder<T extends com.qualatia.gfkgj.activity.AddCreditCardActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each step reuses the single local view: it looks up the id in source, casts the result into a
   * field, attaches a listener, or both. A listener must be attached before view is reassigned to
   * the next lookup.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from source, so a layout missing any of these
    // ids fails here. The quoted description is the text used in that error.
    view = finder.findRequiredView(source, R.id.commonTitle, "field 'commonTitle'");
    target.commonTitle = finder.castView(view, R.id.commonTitle, "field 'commonTitle'");
    view = finder.findRequiredView(source, R.id.et_bankcard, "field 'etBankcard'");
    target.etBankcard = finder.castView(view, R.id.et_bankcard, "field 'etBankcard'");
    view = finder.findRequiredView(source, R.id.as_tv_bank, "field 'asTvBank'");
    target.asTvBank = finder.castView(view, R.id.as_tv_bank, "field 'asTvBank'");
    view = finder.findRequiredView(source, R.id.et_cvn2, "field 'etCvn2'");
    target.etCvn2 = finder.castView(view, R.id.et_cvn2, "field 'etCvn2'");
    view = finder.findRequiredView(source, R.id.et_youxiaoqi, "field 'etYouxiaoqi'");
    target.etYouxiaoqi = finder.castView(view, R.id.et_youxiaoqi, "field 'etYouxiaoqi'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
    target.etPhone = finder.castView(view, R.id.et_phone, "field 'etPhone'");
    view = finder.findRequiredView(source, R.id.et_code, "field 'etCode'");
    target.etCode = finder.castView(view, R.id.et_code, "field 'etCode'");
    // tvTime is both stored and clickable. The description names both uses, so a failed lookup
    // reports both.
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onViewClicked'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    // Each listener is a DebouncingOnClickListener, which drops rapid repeat clicks. Every bound
    // view calls the same onViewClicked, so that method must tell the views apart by the View it
    // receives, for example by its id.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_idcard, "field 'tvIdcard'");
    target.tvIdcard = finder.castView(view, R.id.tv_idcard, "field 'tvIdcard'");
    // The five views from here down are only looked up to attach a click listener; they are never
    // stored in fields, so unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.rl_prompt_cvn2, "method 'onViewClicked'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cc_btn_complete, "method 'onViewClicked'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_prompt_validity, "method 'onViewClicked'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cd_rl_select, "method 'onViewClicked'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_card_camera, "method 'onViewClicked'");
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
   * Clears only the ten fields set in bind; the click listeners stay on their views and still
   * reference the target.
   */
  @Override public void unbind(T target) {
    target.commonTitle = null;
    target.etBankcard = null;
    target.asTvBank = null;
    target.etCvn2 = null;
    target.etYouxiaoqi = null;
    target.etPhone = null;
    target.etCode = null;
    target.tvTime = null;
    target.tvName = null;
    target.tvIdcard = null;
  }
}
