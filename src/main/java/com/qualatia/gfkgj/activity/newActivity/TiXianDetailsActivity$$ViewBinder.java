/*
 * Connects the fields of a TiXianDetailsActivity to the views of its layout for ButterKnife, and
 * later releases them. bind looks up each view by its R.id in source and casts it to the field's
 * declared type. It fills commonTitle, the seven order text views, and the three status icon and
 * label pairs. unbind sets the same fourteen fields back to null. bind must run before any code
 * reads those fields, and after unbind they stay null until the next bind.
 */
package com.qualatia.gfkgj.activity.newActivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.qualatia.gfkgj.R;
import com.qualatia.gfkgj.view.CommonTitleView;

public class TiXianDetailsActivity$$ViewBinder<T extends TiXianDetailsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is whatever the Finder searches, here the activity passed to ButterKnife.bind. Each
   * findRequiredView fails with an error naming the quoted field when its id is not in that
   * hierarchy, and castView fails the same way when the view is not the field's type. A layout
   * missing any of these ids stops binding at the first absent one.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.commonTitle, "field 'commonTitle'");
    target.commonTitle = finder.castView(view, R.id.commonTitle, "field 'commonTitle'");
    view = finder.findRequiredView(source, R.id.tv_order_number, "field 'tvOrderNumber'");
    target.tvOrderNumber = finder.castView(view, R.id.tv_order_number, "field 'tvOrderNumber'");
    view = finder.findRequiredView(source, R.id.tv_order_time, "field 'tvOrderTime'");
    target.tvOrderTime = finder.castView(view, R.id.tv_order_time, "field 'tvOrderTime'");
    view = finder.findRequiredView(source, R.id.tv_order_menoy, "field 'tvOrderMenoy'");
    target.tvOrderMenoy = finder.castView(view, R.id.tv_order_menoy, "field 'tvOrderMenoy'");
    view = finder.findRequiredView(source, R.id.tv_order_name, "field 'tvOrderName'");
    target.tvOrderName = finder.castView(view, R.id.tv_order_name, "field 'tvOrderName'");
    view = finder.findRequiredView(source, R.id.tv_order_account, "field 'tvOrderAccount'");
    target.tvOrderAccount = finder.castView(view, R.id.tv_order_account, "field 'tvOrderAccount'");
    view = finder.findRequiredView(source, R.id.tv_order_charge, "field 'tvOrderCharge'");
    target.tvOrderCharge = finder.castView(view, R.id.tv_order_charge, "field 'tvOrderCharge'");
    view = finder.findRequiredView(source, R.id.tv_other_charge, "field 'tvOtherCharge'");
    target.tvOtherCharge = finder.castView(view, R.id.tv_other_charge, "field 'tvOtherCharge'");
    // Status icons 1 to 3 are the ones initViewData switches between success and fail images, in
    // that order.
    view = finder.findRequiredView(source, R.id.iv_status1, "field 'ivStatus1'");
    target.ivStatus1 = finder.castView(view, R.id.iv_status1, "field 'ivStatus1'");
    view = finder.findRequiredView(source, R.id.iv_status2, "field 'ivStatus2'");
    target.ivStatus2 = finder.castView(view, R.id.iv_status2, "field 'ivStatus2'");
    view = finder.findRequiredView(source, R.id.iv_status3, "field 'ivStatus3'");
    target.ivStatus3 = finder.castView(view, R.id.iv_status3, "field 'ivStatus3'");
    view = finder.findRequiredView(source, R.id.tv_status1, "field 'tvStatus1'");
    target.tvStatus1 = finder.castView(view, R.id.tv_status1, "field 'tvStatus1'");
    view = finder.findRequiredView(source, R.id.tv_status2, "field 'tvStatus2'");
    target.tvStatus2 = finder.castView(view, R.id.tv_status2, "field 'tvStatus2'");
    view = finder.findRequiredView(source, R.id.tv_status3, "field 'tvStatus3'");
    target.tvStatus3 = finder.castView(view, R.id.tv_status3, "field 'tvStatus3'");
  }

  /**
   * Clears every field that bind set, in the same order, so the activity no longer refers to its
   * views. Any read of these fields after this returns null.
   */
  @Override public void unbind(T target) {
    target.commonTitle = null;
    target.tvOrderNumber = null;
    target.tvOrderTime = null;
    target.tvOrderMenoy = null;
    target.tvOrderName = null;
    target.tvOrderAccount = null;
    target.tvOrderCharge = null;
    target.tvOtherCharge = null;
    target.ivStatus1 = null;
    target.ivStatus2 = null;
    target.ivStatus3 = null;
    target.tvStatus1 = null;
    target.tvStatus2 = null;
    target.tvStatus3 = null;
  }
}
