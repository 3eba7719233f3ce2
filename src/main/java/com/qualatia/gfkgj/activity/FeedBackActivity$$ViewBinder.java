/*
 * Finds FeedBackActivity's title bar, feedback input, remaining-count label, submit button and
 * phone input by id and assigns them to its fields. unbind sets the same five fields back to null.
 * Any id missing from the layout makes findRequiredView throw, with the field name in its message.
 */
package com.qualatia.gfkgj.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.qualatia.gfkgj.R;
import com.qualatia.gfkgj.view.CommonTitleView;

public class FeedBackActivity$$ViewBinder<T extends FeedBackActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.commonTitle, "field 'commonTitle'");
    target.commonTitle = finder.castView(view, R.id.commonTitle, "field 'commonTitle'");
    view = finder.findRequiredView(source, R.id.et_feedback, "field 'etFeedback'");
    target.etFeedback = finder.castView(view, R.id.et_feedback, "field 'etFeedback'");
    view = finder.findRequiredView(source, R.id.tv_surplus, "field 'tvSurplus'");
    target.tvSurplus = finder.castView(view, R.id.tv_surplus, "field 'tvSurplus'");
    view = finder.findRequiredView(source, R.id.fb_btn_submit, "field 'fbBtnSubmit'");
    target.fbBtnSubmit = finder.castView(view, R.id.fb_btn_submit, "field 'fbBtnSubmit'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
    target.etPhone = finder.castView(view, R.id.et_phone, "field 'etPhone'");
  }

  /**
   * This must clear exactly the fields set in bind, so a newly bound view has to be added to both
   * methods.
   */
  @Override
  public void unbind(T target) {
    target.commonTitle = null;
    target.etFeedback = null;
    target.tvSurplus = null;
    target.fbBtnSubmit = null;
    target.etPhone = null;
  }
}
