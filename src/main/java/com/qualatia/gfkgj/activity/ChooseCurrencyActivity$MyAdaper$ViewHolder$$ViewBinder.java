/*
 * Fills one row ViewHolder of the currency list from its row view. Each of the three required
 * views is found by id and cast into its field, and unbind nulls them again.
 */
package com.qualatia.gfkgj.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.qualatia.gfkgj.R;

public class ChooseCurrencyActivity$MyAdaper$ViewHolder$$ViewBinder<T extends ChooseCurrencyActivity.MyAdaper.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    // The layout id tv_tag feeds the field named tv_hint, so renaming either side must keep this
    // pairing.
    view = finder.findRequiredView(source, R.id.tv_tag, "field 'tv_hint'");
    target.tv_hint = finder.castView(view, R.id.tv_tag, "field 'tv_hint'");
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'iv_icon'");
    target.iv_icon = finder.castView(view, R.id.iv_icon, "field 'iv_icon'");
  }

  @Override public void unbind(T target) {
    target.tv_name = null;
    target.tv_hint = null;
    target.iv_icon = null;
  }
}
