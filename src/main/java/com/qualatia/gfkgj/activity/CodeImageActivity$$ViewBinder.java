/*
 * Looks up the three views CodeImageActivity needs in the given source and assigns them to its
 * fields. unbind clears those same fields. findRequiredView fails, naming the quoted field, if an
 * id is absent, so the layout must hold every id listed here.
 */
package com.qualatia.gfkgj.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.qualatia.gfkgj.R;
import com.qualatia.gfkgj.view.CommonTitleView;

public class CodeImageActivity$$ViewBinder<T extends CodeImageActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.commonTitle, "field 'commonTitle'");
    target.commonTitle = finder.castView(view, R.id.commonTitle, "field 'commonTitle'");
    view = finder.findRequiredView(source, R.id.iv_codeImage, "field 'ivCodeImage'");
    target.ivCodeImage = finder.castView(view, R.id.iv_codeImage, "field 'ivCodeImage'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.tv_money, "field 'tvMoney'");
  }

  /**
   * Setting the references to null means the target no longer holds its views once it is unbound.
   */
  @Override
  public void unbind(T target) {
    target.commonTitle = null;
    target.ivCodeImage = null;
    target.tvMoney = null;
  }
}
