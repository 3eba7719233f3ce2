/*
 * Fills the six TextView fields of a RecordAdapter.ViewHolder from a row view and clears them
 * again. bind looks up each required ID in source and casts it to TextView, failing at once if any
 * ID is missing from the layout. unbind sets every field to null, so the holder keeps no views.
 */
package com.qualatia.gfkgj.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.qualatia.gfkgj.R;

public class RecordAdapter$ViewHolder$$ViewBinder<T extends RecordAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field name goes into the error raised when the ID is absent or the view is not a
    // TextView.
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.tv_money, "field 'tvMoney'");
    view = finder.findRequiredView(source, R.id.tv_feeAmt, "field 'tvFeeAmt'");
    target.tvFeeAmt = finder.castView(view, R.id.tv_feeAmt, "field 'tvFeeAmt'");
    view = finder.findRequiredView(source, R.id.tv_tag, "field 'tvTag'");
    target.tvTag = finder.castView(view, R.id.tv_tag, "field 'tvTag'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_card_num, "field 'tvCardNum'");
    target.tvCardNum = finder.castView(view, R.id.tv_card_num, "field 'tvCardNum'");
  }

  @Override
  public void unbind(T target) {
    target.tvDate = null;
    target.tvMoney = null;
    target.tvFeeAmt = null;
    target.tvTag = null;
    target.tvTime = null;
    target.tvCardNum = null;
  }
}
