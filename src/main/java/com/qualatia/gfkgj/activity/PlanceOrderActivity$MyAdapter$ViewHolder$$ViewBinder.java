/*
 * Binds the four views of one order-list row holder: bind finds each view by id in the source,
 * casts it into the matching holder field, and unbind sets those fields back to null. Every lookup
 * is required, so a row layout missing any of the four ids fails during bind rather than leaving a
 * null field.
 */
package com.qualatia.gfkgj.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.qualatia.gfkgj.R;

public class PlanceOrderActivity$MyAdapter$ViewHolder$$ViewBinder<T extends PlanceOrderActivity.MyAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_down, "field 'ivDown'");
    target.ivDown = finder.castView(view, R.id.iv_down, "field 'ivDown'");
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'");
    target.ivIcon = finder.castView(view, R.id.iv_icon, "field 'ivIcon'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
  }

  /**
   * Clears exactly the four fields set in bind, so the holder stops referencing the row's views.
   */
  @Override public void unbind(T target) {
    target.ivDown = null;
    target.ivIcon = null;
    target.tvName = null;
    target.tvPrice = null;
  }
}
