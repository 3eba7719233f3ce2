/*
 * Connects an order list screen to its layout: bind looks up twelve views by resource id and
 * stores each in a field of the target activity, and unbind sets those same twelve fields to null.
 * Both methods take the fields in the same order, and unbind is meant to follow a completed bind.
 */
package com.qualatia.gfkgj.activity.newActivity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.qualatia.gfkgj.R;
import com.qualatia.gfkgj.view.CommonTitleView;
import com.github.mikephil.charting.charts.PieChart;

public class OrderListActivity$$ViewBinder<T extends OrderListActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is first found in source, which the finder searches, and is then cast to the type of
   * its target field. The quoted field text is used only in the error message. With ButterKnife,
   * findRequiredView throws if the id is missing and castView throws on a type mismatch, so a
   * layout change can stop binding partway, with the earlier fields already set.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.commonTitle, "field 'commonTitle'");
    target.commonTitle = finder.castView(view, R.id.commonTitle, "field 'commonTitle'");
    view = finder.findRequiredView(source, R.id.rc_gloable, "field 'rcGloable'");
    target.rcGloable = finder.castView(view, R.id.rc_gloable, "field 'rcGloable'");
    view = finder.findRequiredView(source, R.id.title_note, "field 'titleNote'");
    target.titleNote = finder.castView(view, R.id.title_note, "field 'titleNote'");
    view = finder.findRequiredView(source, R.id.tv_title_number, "field 'tvTitleNumber'");
    target.tvTitleNumber = finder.castView(view, R.id.tv_title_number, "field 'tvTitleNumber'");
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack'");
    target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
    // The field name does not follow the id here: chart1 goes to mChart, so a search for the id
    // will not find the field by name.
    view = finder.findRequiredView(source, R.id.chart1, "field 'mChart'");
    target.mChart = finder.castView(view, R.id.chart1, "field 'mChart'");
    view = finder.findRequiredView(source, R.id.ll_anaylze, "field 'llAnaylze'");
    target.llAnaylze = finder.castView(view, R.id.ll_anaylze, "field 'llAnaylze'");
    view = finder.findRequiredView(source, R.id.tv_order_item1, "field 'tvOrderItem1'");
    target.tvOrderItem1 = finder.castView(view, R.id.tv_order_item1, "field 'tvOrderItem1'");
    view = finder.findRequiredView(source, R.id.tv_order_item2, "field 'tvOrderItem2'");
    target.tvOrderItem2 = finder.castView(view, R.id.tv_order_item2, "field 'tvOrderItem2'");
    view = finder.findRequiredView(source, R.id.tv_order_item3, "field 'tvOrderItem3'");
    target.tvOrderItem3 = finder.castView(view, R.id.tv_order_item3, "field 'tvOrderItem3'");
    view = finder.findRequiredView(source, R.id.tv_order_item4, "field 'tvOrderItem4'");
    target.tvOrderItem4 = finder.castView(view, R.id.tv_order_item4, "field 'tvOrderItem4'");
    view = finder.findRequiredView(source, R.id.tv_order_item5, "field 'tvOrderItem5'");
    target.tvOrderItem5 = finder.castView(view, R.id.tv_order_item5, "field 'tvOrderItem5'");
  }

  /**
   * Clearing the fields drops the target's references to the views, so the activity no longer
   * holds them. After this call, any code that reads one of these fields gets null until bind runs
   * again.
   */
  @Override public void unbind(T target) {
    target.commonTitle = null;
    target.rcGloable = null;
    target.titleNote = null;
    target.tvTitleNumber = null;
    target.rlBack = null;
    target.mChart = null;
    target.llAnaylze = null;
    target.tvOrderItem1 = null;
    target.tvOrderItem2 = null;
    target.tvOrderItem3 = null;
    target.tvOrderItem4 = null;
    target.tvOrderItem5 = null;
  }
}
