/*
 * Connects three views of the inflated layout to the activity's fields and clears them again. bind
 * looks up each id in source and casts it into the matching field; the quoted text only names the
 * field in the error raised when an id is missing. unbind sets the same three fields back to null.
 */
package com.qualatia.gfkgj.activity.newActivity;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.qualatia.gfkgj.R;
import com.qualatia.gfkgj.view.CommonTitleView;
import com.qualatia.gfkgj.widget.tablayout.PageBottomTabLayout;

public class HuanKuanManagmentActivity$$ViewBinder<T extends HuanKuanManagmentActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.commonTitle, "field 'commonTitle'");
    target.commonTitle = finder.castView(view, R.id.commonTitle, "field 'commonTitle'");
    view = finder.findRequiredView(source, R.id.tab_bottom_layout, "field 'tabBottomLayout'");
    target.tabBottomLayout = finder.castView(view, R.id.tab_bottom_layout, "field 'tabBottomLayout'");
    // The field is named viewPage while its id is vp_pager; both the lookup and the cast use the
    // id.
    view = finder.findRequiredView(source, R.id.vp_pager, "field 'viewPage'");
    target.viewPage = finder.castView(view, R.id.vp_pager, "field 'viewPage'");
  }

  @Override
  public void unbind(T target) {
    target.commonTitle = null;
    target.tabBottomLayout = null;
    target.viewPage = null;
  }
}
