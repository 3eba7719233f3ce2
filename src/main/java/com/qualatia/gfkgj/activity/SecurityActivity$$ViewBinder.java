/*
 * Binds SecurityActivity's title view and its security-info row. bind looks up both required IDs
 * in the source, casts them to CommonTitleView and LinearLayout, and stores them on the target.
 * unbind resets both fields to null.
 */
package com.qualatia.gfkgj.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.qualatia.gfkgj.R;
import com.qualatia.gfkgj.view.CommonTitleView;

public class SecurityActivity$$ViewBinder<T extends SecurityActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view = (View) finder.findRequiredView(source, R.id.commonTitle, "field 'commonTitle'");
    target.commonTitle = (CommonTitleView) finder.castView(view, R.id.commonTitle, "field 'commonTitle'");
    View view1 = (View) finder.findRequiredView(source, R.id.ll_aqbz, "field 'llAqbz'");
    target.llAqbz = (LinearLayout) finder.castView(view1, R.id.ll_aqbz, "field 'llAqbz'");
  }

  @Override public void unbind(T target) {
    target.commonTitle = null;
    target.llAqbz = null;
  }
}
