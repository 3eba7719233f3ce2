/*
 * Connects a Home2Fragment to its layout. bind fills three fields (the centered title text, the
 * banner and the scroll container). It then puts a debounced click listener on eleven views, and
 * each listener passes the clicked view to the fragment's onViewClicked, which branches on the id.
 * unbind sets the three fields to null but leaves every listener in place.
 */
package com.qualatia.gfkgj.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.qualatia.gfkgj.R;
import com.qualatia.gfkgj.widget.ObservableScrollView;
import com.youth.banner.Banner;

public class Home2Fragment$$ViewBinder<T extends Home2Fragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The field tv_title is filled from the view with id title_tv_center, so the field name and
    // the id differ. The quoted text is what a missing-view error reports.
    view = finder.findRequiredView(source, R.id.title_tv_center, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.title_tv_center, "field 'tv_title'");
    // castView converts the view to the field's declared type. A layout view of some other type
    // makes binding fail at this step rather than at a later use.
    view = finder.findRequiredView(source, R.id.banner, "field 'banner'");
    target.banner = finder.castView(view, R.id.banner, "field 'banner'");
    // The field name and id differ here too: the id layout_scroll_main fills scroll_main.
    view = finder.findRequiredView(source, R.id.layout_scroll_main, "field 'scroll_main'");
    target.scroll_main = finder.castView(view, R.id.layout_scroll_main, "field 'scroll_main'");
    // From here on, each required view only gets a listener and is not stored, so the fragment
    // keeps no field for it. All of these views share one handler method.
    view = finder.findRequiredView(source, R.id.ll_shuaka, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_banka, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_jiaocheng, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_shangxueyuan, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_sucai, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_waibi, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Unlike the ll_ rows, this id and the four that follow are a text view and images, and the
    // binder treats them the same way.
    view = finder.findRequiredView(source, R.id.tv_huankuan, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The four iv_banner ids are views separate from the banner field above, and each one gets its
    // own listener.
    view = finder.findRequiredView(source, R.id.iv_banner1, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_banner2, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_banner3, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_banner4, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Drops exactly the three references that bind stored, so the fragment no longer holds these
    // views after unbinding.
    target.tv_title = null;
    target.banner = null;
    target.scroll_main = null;
  }
}
