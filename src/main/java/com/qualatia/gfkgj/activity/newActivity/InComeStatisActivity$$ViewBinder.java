/*
 * Binds eight fields of InComeStatisActivity and attaches click handling to two views. bind looks
 * up each required id in source and casts the view into its field. The withdraw image is both
 * stored and given a listener, while iv_banner1 only gets a listener and has no field. Both
 * listeners forward to onViewClicked through DebouncingOnClickListener, which drops rapid repeat
 * clicks. unbind nulls the eight fields but leaves both listeners on their views.
 */
package com.qualatia.gfkgj.activity.newActivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.qualatia.gfkgj.R;
import com.qualatia.gfkgj.view.CommonTitleView;

public class InComeStatisActivity$$ViewBinder<T extends InComeStatisActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.commonTitle, "field 'commonTitle'");
    target.commonTitle = finder.castView(view, R.id.commonTitle, "field 'commonTitle'");
    view = finder.findRequiredView(source, R.id.tv_income, "field 'tvIncome'");
    target.tvIncome = finder.castView(view, R.id.tv_income, "field 'tvIncome'");
    view = finder.findRequiredView(source, R.id.tv_balance, "field 'tvBalance'");
    target.tvBalance = finder.castView(view, R.id.tv_balance, "field 'tvBalance'");
    view = finder.findRequiredView(source, R.id.tv_foreign_income, "field 'tvForeignIncome'");
    target.tvForeignIncome = finder.castView(view, R.id.tv_foreign_income, "field 'tvForeignIncome'");
    view = finder.findRequiredView(source, R.id.tv_bouns, "field 'tvBouns'");
    target.tvBouns = finder.castView(view, R.id.tv_bouns, "field 'tvBouns'");
    view = finder.findRequiredView(source, R.id.tv_all_income, "field 'tvAllIncome'");
    target.tvAllIncome = finder.castView(view, R.id.tv_all_income, "field 'tvAllIncome'");
    // The description names both the field and the method, so an error for a missing id mentions
    // both uses.
    view = finder.findRequiredView(source, R.id.iv_immadite_out, "field 'ivImmaditeOut' and method 'onViewClicked'");
    target.ivImmaditeOut = finder.castView(view, R.id.iv_immadite_out, "field 'ivImmaditeOut'");
    // target is final so that this anonymous listener can capture it and forward the click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_recommecd_balance, "field 'tvRecommecdBalance'");
    target.tvRecommecdBalance = finder.castView(view, R.id.tv_recommecd_balance, "field 'tvRecommecdBalance'");
    // No field is assigned for this id, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.iv_banner1, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the click listeners set in bind stay attached.
    target.commonTitle = null;
    target.tvIncome = null;
    target.tvBalance = null;
    target.tvForeignIncome = null;
    target.tvBouns = null;
    target.tvAllIncome = null;
    target.ivImmaditeOut = null;
    target.tvRecommecdBalance = null;
  }
}
