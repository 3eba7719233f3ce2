/*
 * Binds the views of ModifyCardActivity's layout for ButterKnife. For each id, bind looks the view
 * up in source, casts it to the field's type and stores it on the target activity. It also routes
 * clicks from four views (tv_time, the two prompt rows and the complete button) to the single
 * onViewClicked handler. unbind later sets the stored field references back to null.
 */
package com.qualatia.gfkgj.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.qualatia.gfkgj.R;
import com.qualatia.gfkgj.view.CommonTitleView;

public class ModifyCardActivity$$ViewBinder<T extends ModifyCardActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is missing from source; the quoted description is only
    // used to build that error message.
    view = finder.findRequiredView(source, R.id.commonTitle, "field 'commonTitle'");
    // castView casts the found view to the field's declared type, failing with the same
    // description if the type does not match.
    target.commonTitle = finder.castView(view, R.id.commonTitle, "field 'commonTitle'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_idcard, "field 'tvIdcard'");
    target.tvIdcard = finder.castView(view, R.id.tv_idcard, "field 'tvIdcard'");
    view = finder.findRequiredView(source, R.id.tv_bankcard, "field 'tvBankcard'");
    target.tvBankcard = finder.castView(view, R.id.tv_bankcard, "field 'tvBankcard'");
    view = finder.findRequiredView(source, R.id.tv_bankName, "field 'tvBankName'");
    target.tvBankName = finder.castView(view, R.id.tv_bankName, "field 'tvBankName'");
    // tv_time is both a bound field and a click target, so the view found here is kept and given a
    // listener right after the cast.
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onViewClicked'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    // The debouncing listener drops a repeated click that arrives before it re-enables itself, so
    // rapid taps reach onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_cvn2, "field 'etCvn2'");
    target.etCvn2 = finder.castView(view, R.id.et_cvn2, "field 'etCvn2'");
    view = finder.findRequiredView(source, R.id.et_youxiaoqi, "field 'etYouxiaoqi'");
    target.etYouxiaoqi = finder.castView(view, R.id.et_youxiaoqi, "field 'etYouxiaoqi'");
    view = finder.findRequiredView(source, R.id.et_code, "field 'etCode'");
    target.etCode = finder.castView(view, R.id.et_code, "field 'etCode'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    // The two prompt rows and the complete button have no field; they are looked up only to attach
    // the click listener.
    view = finder.findRequiredView(source, R.id.rl_prompt_cvn2, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_prompt_validity, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_complete, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only field references are cleared here; the click listeners set in bind stay on their views.
    target.commonTitle = null;
    target.tvName = null;
    target.tvIdcard = null;
    target.tvBankcard = null;
    target.tvBankName = null;
    target.tvTime = null;
    target.etCvn2 = null;
    target.etYouxiaoqi = null;
    target.etCode = null;
    target.tvPhone = null;
  }
}
