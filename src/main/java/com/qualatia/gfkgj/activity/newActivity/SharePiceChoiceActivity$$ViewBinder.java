/*
 * ButterKnife binder for SharePiceChoiceActivity that looks up five views by id (title bar,
 * picture grid, preview frame, preview image and QR image) and casts each to its field's type.
 * Every lookup is required, so a layout missing any of these ids makes bind throw with the field
 * name in the message.
 */
package com.qualatia.gfkgj.activity.newActivity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.qualatia.gfkgj.R;
import com.qualatia.gfkgj.view.CommonTitleView;

public class SharePiceChoiceActivity$$ViewBinder<T extends SharePiceChoiceActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.commonTitle, "field 'commonTitle'");
    target.commonTitle = finder.castView(view, R.id.commonTitle, "field 'commonTitle'");
    view = finder.findRequiredView(source, R.id.rc_share_pice, "field 'rcSharePice'");
    target.rcSharePice = finder.castView(view, R.id.rc_share_pice, "field 'rcSharePice'");
    view = finder.findRequiredView(source, R.id.fl_share_pice, "field 'flSharePice'");
    target.flSharePice = finder.castView(view, R.id.fl_share_pice, "field 'flSharePice'");
    view = finder.findRequiredView(source, R.id.iv_share_pice, "field 'ivSharePice'");
    target.ivSharePice = finder.castView(view, R.id.iv_share_pice, "field 'ivSharePice'");
    view = finder.findRequiredView(source, R.id.iv_share_code, "field 'ivShareCode'");
    target.ivShareCode = finder.castView(view, R.id.iv_share_code, "field 'ivShareCode'");
  }

  /**
   * Nulls all five fields so the activity keeps no references to its views once unbound.
   */
  @Override public void unbind(T target) {
    target.commonTitle = null;
    target.rcSharePice = null;
    target.flSharePice = null;
    target.ivSharePice = null;
    target.ivShareCode = null;
  }
}
