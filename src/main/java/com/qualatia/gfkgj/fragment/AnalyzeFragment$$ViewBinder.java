/*
 * Looks up five required views in the source by id, casts each to the type of its matching field
 * (two radio buttons, a radio group, a recycler list and a bar chart) and stores them on the
 * target fragment. The unbind method later sets those same five fields back to null, so the
 * fragment should only use them between bind and unbind.
 */
package com.qualatia.gfkgj.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.qualatia.gfkgj.R;
import com.github.mikephil.charting.charts.BarChart;

public class AnalyzeFragment$$ViewBinder<T extends com.qualatia.gfkgj.fragment.AnalyzeFragment>
        implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // If the id is missing from the source, the lookup fails with an error built from this
    // description string, which names the field.
    view = finder.findRequiredView(source, R.id.constact_group, "field 'constactGroup'");
    target.constactGroup = (RadioButton) finder.castView(view, R.id.constact_group, "field 'constactGroup'");
    view = finder.findRequiredView(source, R.id.constact_all, "field 'constactAll'");
    target.constactAll = (RadioButton) finder.castView(view, R.id.constact_all, "field 'constactAll'");
    view = finder.findRequiredView(source, R.id.common_constact, "field 'commonConstact'");
    target.commonConstact = (RadioGroup) finder.castView(view, R.id.common_constact, "field 'commonConstact'");
    view = finder.findRequiredView(source, R.id.rc_list, "field 'rcList'");
    target.rcList = (RecyclerView) finder.castView(view, R.id.rc_list, "field 'rcList'");
    view = finder.findRequiredView(source, R.id.mChart, "field 'mChart'");
    target.mChart = (BarChart) finder.castView(view, R.id.mChart, "field 'mChart'");
  }

    /**
     * Clearing every bound field drops the fragment's references to its old view tree.
     */
    @Override public void unbind(T target) {
    target.constactGroup = null;
    target.constactAll = null;
    target.commonConstact = null;
    target.rcList = null;
    target.mChart = null;
  }
}
