/*
 * Fills the five view fields of a TransactionRecordActivity from a layout source and clears them
 * again. bind pairs a required lookup with a cast for each id, and unbind nulls the same five
 * fields.
 */
package com.qualatia.gfkgj.activity;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.ButterKnife;

import com.qualatia.gfkgj.R;
import com.qualatia.gfkgj.view.CommonTitleView;
import com.qualatia.gfkgj.view.MyListView;

/**
 * T may be TransactionRecordActivity or any subclass, because only the inherited fields are
 * written.
 */
public class TransactionRecordActivity$$ViewBinder<T extends TransactionRecordActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Lookups run in field order, so if commonTitle's id is missing the call throws before listview
   * or the error views are assigned.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.commonTitle, "field 'commonTitle'");
    target.commonTitle = finder.castView(view, R.id.commonTitle, "field 'commonTitle'");
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.btn_erro, "field 'btnErro'");
    target.btnErro = finder.castView(view, R.id.btn_erro, "field 'btnErro'");
    view = finder.findRequiredView(source, R.id.rl_erro, "field 'rlErro'");
    target.rlErro = finder.castView(view, R.id.rl_erro, "field 'rlErro'");
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
  }

  /**
   * Mirrors bind field for field; keeping the two lists equal is what stops stale view references
   * from surviving an unbind.
   */
  @Override public void unbind(T target) {
    target.commonTitle = null;
    target.listview = null;
    target.btnErro = null;
    target.rlErro = null;
    target.scrollView = null;
  }
}
