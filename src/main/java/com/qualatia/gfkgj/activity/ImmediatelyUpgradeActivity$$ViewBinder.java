/*
 * Connects the views of ImmediatelyUpgradeActivity to its @Bind fields: bind looks up each id in
 * the given source and stores the cast view in the matching field, and unbind clears those same
 * five fields.
 */
package com.qualatia.gfkgj.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.qualatia.gfkgj.R;
import com.qualatia.gfkgj.view.CommonTitleView;

public class ImmediatelyUpgradeActivity$$ViewBinder<T extends ImmediatelyUpgradeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, naming the field, if the id is absent, so a layout missing any of
    // these views stops binding here; castView then converts the view to the field's declared
    // type.
    view = finder.findRequiredView(source, R.id.commonTitle, "field 'commonTitle'");
    target.commonTitle = finder.castView(view, R.id.commonTitle, "field 'commonTitle'");
    view = finder.findRequiredView(source, R.id.iv_getImag, "field 'ivGetImag'");
    target.ivGetImag = finder.castView(view, R.id.iv_getImag, "field 'ivGetImag'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.tv_money, "field 'tvMoney'");
    view = finder.findRequiredView(source, R.id.rl_upgrade, "field 'rlUpgrade'");
    target.rlUpgrade = finder.castView(view, R.id.rl_upgrade, "field 'rlUpgrade'");
    view = finder.findRequiredView(source, R.id.tv_update_note, "field 'tv_update_note'");
    target.tv_update_note = finder.castView(view, R.id.tv_update_note, "field 'tv_update_note'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the activity's references to the views after unbinding.
    target.commonTitle = null;
    target.ivGetImag = null;
    target.tvMoney = null;
    target.rlUpgrade = null;
    target.tv_update_note = null;
  }
}
