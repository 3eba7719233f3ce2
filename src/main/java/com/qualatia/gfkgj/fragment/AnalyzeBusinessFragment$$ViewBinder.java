/*
 * Binds four views of AnalyzeBusinessFragment through ButterKnife. bind looks up each id in the
 * source, casts the view to the field's widget type and stores it on the target, and unbind clears
 * the same four fields. Every lookup is required, so bind only succeeds once the source holds all
 * four ids.
 */
package com.qualatia.gfkgj.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.qualatia.gfkgj.R;

public class AnalyzeBusinessFragment$$ViewBinder<T extends com.qualatia.gfkgj.fragment.AnalyzeBusinessFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is missing from source, and the quoted field name
    // appears in that error; castView reports a type mismatch the same way.
    view = (View) finder.findRequiredView(source, R.id.constact_group, "field 'constactGroup'");
    target.constactGroup = (RadioButton) finder.castView(view, R.id.constact_group, "field 'constactGroup'");
    view = (View) finder.findRequiredView(source, R.id.constact_all, "field 'constactAll'");
    target.constactAll = (RadioButton) finder.castView(view, R.id.constact_all, "field 'constactAll'");
    view = (View) finder.findRequiredView(source, R.id.common_constact, "field 'commonConstact'");
    target.commonConstact = (RadioGroup) finder.castView(view, R.id.common_constact, "field 'commonConstact'");
    view = (View) finder.findRequiredView(source, R.id.rc_list, "field 'rcList'");
    target.rcList = (RecyclerView) finder.castView(view, R.id.rc_list, "field 'rcList'");
  }

  @Override public void unbind(T target) {
    target.constactGroup = null;
    target.constactAll = null;
    target.commonConstact = null;
    target.rcList = null;
  }
}
