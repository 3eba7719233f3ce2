/*
 * Connects a BrowserX5Activity to its inflated layout. bind looks up each required view by id,
 * casts it into the matching field of the activity, and routes clicks on the close and back views
 * to the activity's onClick. unbind clears those same fields, so it pairs with bind and belongs
 * after the views are no longer used.
 */
package com.qualatia.gfkgj.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.qualatia.gfkgj.R;

import net.steamcrafted.materialiconlib.MaterialIconView;

public class BrowserX5Activity$$ViewBinder<T extends BrowserX5Activity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.progressBar, "field 'vProgressBar'");
    target.vProgressBar = finder.castView(view, R.id.progressBar, "field 'vProgressBar'");
    // Close and back share one handler. The debouncing listener drops clicks that come in quick
    // succession, and onClick receives whichever of the two views was clicked.
    view = finder.findRequiredView(source, R.id.close, "field 'vClose' and method 'onClick'");
    target.vClose = finder.castView(view, R.id.close, "field 'vClose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.back, "field 'vBack' and method 'onClick'");
    target.vBack = finder.castView(view, R.id.back, "field 'vBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.toolbar, "field 'vToolbar'");
    target.vToolbar = finder.castView(view, R.id.toolbar, "field 'vToolbar'");
    view = finder.findRequiredView(source, R.id.pre_loading, "field 'vPreLoading'");
    target.vPreLoading = finder.castView(view, R.id.pre_loading, "field 'vPreLoading'");
  }

  /**
   * Nulls every field that bind assigned so the activity stops holding its views. The click
   * listeners set in bind stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.vProgressBar = null;
    target.vClose = null;
    target.vBack = null;
    target.vToolbar = null;
    target.vPreLoading = null;
  }
}
