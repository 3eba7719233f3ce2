/*
 * Binds the card fragment's web view and its back and close icons, storing each on the target
 * fragment. Both icons get a debouncing click listener that forwards the clicked view to
 * onViewClicked, which tells them apart by id. The unbind method clears the three fields but
 * leaves the listeners attached to the views.
 */
package com.qualatia.gfkgj.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.qualatia.gfkgj.R;
import com.qualatia.gfkgj.widget.X5web.X5WebView;

import net.steamcrafted.materialiconlib.MaterialIconView;

public class CardFragment$$ViewBinder<T extends com.qualatia.gfkgj.fragment.CardFragment>
        implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.webView, "field 'webView'");
    target.webView = (X5WebView) finder.castView(view, R.id.webView, "field 'webView'");
    // The description names both the field and the click method, so a missing back view is
    // reported against both.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = (MaterialIconView) finder.castView(view, R.id.back, "field 'back'");
    // The debouncing listener drops rapid repeat clicks, so one quick double tap does not run
    // onViewClicked twice.
    view.setOnClickListener(
            new DebouncingOnClickListener() {
              @Override public void doClick(
                      android.view.View p0
              ) {
                // The captured target receives the clicked view, so one handler serves both icons.
                target.onViewClicked(p0);
              }
            });
    view = finder.findRequiredView(source, R.id.close, "field 'close' and method 'onViewClicked'");
    target.close = (MaterialIconView) finder.castView(view, R.id.close, "field 'close'");
    view.setOnClickListener(
            new DebouncingOnClickListener() {
              @Override public void doClick(
                      android.view.View p0
              ) {
                target.onViewClicked(p0);
              }
            });
  }

    @Override public void unbind(T target) {
    target.webView = null;
    target.back = null;
    target.close = null;
  }
}
