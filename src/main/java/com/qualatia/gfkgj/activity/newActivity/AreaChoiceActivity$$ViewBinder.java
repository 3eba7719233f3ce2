/*
 * Binds the area choice screen's title view, list and area text view to fields on its activity by
 * resource id, with no click handling. unbind sets the same three fields back to null.
 */
package com.qualatia.gfkgj.activity.newActivity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.qualatia.gfkgj.R;
import com.qualatia.gfkgj.view.CommonTitleView;

public class AreaChoiceActivity$$ViewBinder<T extends AreaChoiceActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.commonTitle, "field 'commonTitle'");
    target.commonTitle = finder.castView(view, R.id.commonTitle, "field 'commonTitle'");
    view = finder.findRequiredView(source, R.id.rc_gloable, "field 'rcGloable'");
    target.rcGloable = finder.castView(view, R.id.rc_gloable, "field 'rcGloable'");
    view = finder.findRequiredView(source, R.id.tv_area, "field 'tvArea'");
    target.tvArea = finder.castView(view, R.id.tv_area, "field 'tvArea'");
  }

  @Override
  public void unbind(T target) {
    target.commonTitle = null;
    target.rcGloable = null;
    target.tvArea = null;
  }
}
