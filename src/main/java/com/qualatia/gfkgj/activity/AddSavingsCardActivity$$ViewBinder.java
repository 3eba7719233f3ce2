/*
 * Connects an AddSavingsCardActivity to its views through ButterKnife. bind looks up each view by
 * resource id and casts it into the matching activity field. For the clickable views it also
 * installs a debouncing listener that forwards to the activity's single onViewClicked(View).
 * unbind later clears the same thirteen fields. Every click shares that one dispatch method, so
 * the activity must tell the views apart by their id.
 */
package com.qualatia.gfkgj.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.qualatia.gfkgj.R;
import com.qualatia.gfkgj.view.CommonTitleView;

/**
 * The binder is generic in T, so a subclass of the activity can use it too. bind and unbind only
 * touch fields declared on AddSavingsCardActivity.
 */
public class AddSavingsCardActivity$$ViewBinder<T extends AddSavingsCardActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each setOnClickListener below applies to the view
    // found by the findRequiredView call just before it.
    View view;
    // The description names both the field and the method, so a failure message for a missing id
    // says what needed it. findRequiredView fails rather than handing back null when the id is
    // absent from source.
    view = finder.findRequiredView(source, R.id.commonTitle, "field 'commonTitle' and method 'onViewClicked'");
    target.commonTitle = finder.castView(view, R.id.commonTitle, "field 'commonTitle'");
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.as_tv_time, "field 'asTvTime' and method 'onViewClicked'");
    target.asTvTime = finder.castView(view, R.id.as_tv_time, "field 'asTvTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.as_rl_select, "field 'asRlSelect' and method 'onViewClicked'");
    target.asRlSelect = finder.castView(view, R.id.as_rl_select, "field 'asRlSelect'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.as_btn_complete, "field 'asBtnComplete' and method 'onViewClicked'");
    target.asBtnComplete = finder.castView(view, R.id.as_btn_complete, "field 'asBtnComplete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here to tvIdcard the views get fields only and no click handler. Input fields and
    // labels are read or written by the activity but do not dispatch clicks.
    view = finder.findRequiredView(source, R.id.as_tv_bank, "field 'asTvBank'");
    target.asTvBank = finder.castView(view, R.id.as_tv_bank, "field 'asTvBank'");
    view = finder.findRequiredView(source, R.id.et_bankcard, "field 'etBankcard'");
    target.etBankcard = finder.castView(view, R.id.et_bankcard, "field 'etBankcard'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
    target.etPhone = finder.castView(view, R.id.et_phone, "field 'etPhone'");
    view = finder.findRequiredView(source, R.id.et_msgcode, "field 'etMsgcode'");
    target.etMsgcode = finder.castView(view, R.id.et_msgcode, "field 'etMsgcode'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_idcard, "field 'tvIdcard'");
    target.tvIdcard = finder.castView(view, R.id.tv_idcard, "field 'tvIdcard'");
    // tvAddress is both stored and clickable, while its container llAddress below is only stored.
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onViewClicked'");
    target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_address, "field 'llAddress'");
    target.llAddress = finder.castView(view, R.id.ll_address, "field 'llAddress'");
    view = finder.findRequiredView(source, R.id.ll_tishi, "field 'llTishi'");
    target.llTishi = finder.castView(view, R.id.ll_tishi, "field 'llTishi'");
    // The camera icon gets a listener but no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.iv_card_camera, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * unbind nulls exactly the fields bind assigned, so the activity stops holding view references.
   * The click listeners stay attached to the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.commonTitle = null;
    target.asTvTime = null;
    target.asRlSelect = null;
    target.asBtnComplete = null;
    target.asTvBank = null;
    target.etBankcard = null;
    target.etPhone = null;
    target.etMsgcode = null;
    target.tvName = null;
    target.tvIdcard = null;
    target.tvAddress = null;
    target.llAddress = null;
    target.llTishi = null;
  }
}
