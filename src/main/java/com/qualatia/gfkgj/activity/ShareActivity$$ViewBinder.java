/*
 * Binds ShareActivity's title bar, link text and copy button by id when bind runs, and clears
 * those three fields on unbind; a missing id or a view of the wrong type makes bind throw, naming
 * the field.
 */
package com.qualatia.gfkgj.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.qualatia.gfkgj.R;
import com.qualatia.gfkgj.view.CommonTitleView;

public class ShareActivity$$ViewBinder<T extends ShareActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.commonTitle, "field 'commonTitle'");
    target.commonTitle = finder.castView(view, R.id.commonTitle, "field 'commonTitle'");
    view = finder.findRequiredView(source, R.id.tv_share_link, "field 'tvShareLink'");
    target.tvShareLink = finder.castView(view, R.id.tv_share_link, "field 'tvShareLink'");
    view = finder.findRequiredView(source, R.id.tv_share_copy, "field 'tvShareCopy'");
    target.tvShareCopy = finder.castView(view, R.id.tv_share_copy, "field 'tvShareCopy'");
  }

  /**
   * Clears exactly the fields that bind set.
   */
  @Override public void unbind(T target) {
    target.commonTitle = null;
    target.tvShareLink = null;
    target.tvShareCopy = null;
  }
}
