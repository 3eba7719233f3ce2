/*
 * Links KefuActivity's webview field to the layout view with id webview on bind, and clears it on
 * unbind.
 */
package com.qualatia.gfkgj.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.qualatia.gfkgj.R;

public class KefuActivity$$ViewBinder<T extends KefuActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with this description when the layout lacks the id, so a wrong layout
    // shows up at bind time.
    view = finder.findRequiredView(source, R.id.webview, "field 'webview'");
    target.webview = finder.castView(view, R.id.webview, "field 'webview'");
  }

  @Override
  public void unbind(T target) {
    // Dropping the reference lets the WebView be released; the field must not be used after
    // unbind.
    target.webview = null;
  }
}
