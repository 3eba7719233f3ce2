/*
 * Attaches Home3Fragment to its layout by looking up six views by id into the fragment's fields
 * and routing taps on seven row views to the one onViewClicked handler. bind takes each view from
 * the source through the ButterKnife Finder, and the quoted description names the field or method
 * in the error raised when a required view is missing or has the wrong type. unbind clears only
 * the six fields, so the fragment stops holding those views after it is called.
 */
package com.qualatia.gfkgj.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.qualatia.gfkgj.R;

public class Home3Fragment$$ViewBinder<T extends Home3Fragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // A single local is reused for every lookup; only the cast result survives, stored on the
        // target.
        View view;
        // The id title_tv_center is stored as tv_title, so the field and layout names differ and a
        // renamed id must be changed here, not in the field name.
        view = finder.findRequiredView(source, R.id.title_tv_center, "field 'tv_title'");
        target.tv_title = finder.castView(view, R.id.title_tv_center, "field 'tv_title'");
        view = finder.findRequiredView(source, R.id.banner, "field 'banner'");
        target.banner = finder.castView(view, R.id.banner, "field 'banner'");
        view = finder.findRequiredView(source, R.id.layout_scroll_main, "field 'scroll_main'");
        target.scroll_main = finder.castView(view, R.id.layout_scroll_main, "field 'scroll_main'");
        view = finder.findRequiredView(source, R.id.home_title, "field 'rchomeTitle'");
        target.rchomeTitle = finder.castView(view, R.id.home_title, "field 'rchomeTitle'");
        view = finder.findRequiredView(source, R.id.swipe_houdong, "field 'swipeHoudong'");
        target.swipeHoudong = finder.castView(view, R.id.swipe_houdong, "field 'swipeHoudong'");
        view = finder.findRequiredView(source, R.id.iv_banner_center, "field 'ivBannerCenter'");
        target.ivBannerCenter = finder.castView(view, R.id.iv_banner_center, "field 'ivBannerCenter'");
        // Click rows are not kept in fields, so onViewClicked receives the tapped view and has to
        // tell the seven rows apart from that argument, such as by its id.
        view = finder.findRequiredView(source, R.id.ll_shuaka, "method 'onViewClicked'");
        // The listener filters rapid repeated taps before calling doClick; target is final because
        // this anonymous class captures it.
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
        view = finder.findRequiredView(source, R.id.ll_xiaohuai, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Every click row must exist in the layout, just like the fields, or bind fails at this
        // lookup.
        view = finder.findRequiredView(source, R.id.ll_huankuan, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the fields set in bind are nulled; the listeners stay on the row views and still
        // reference target.
        target.tv_title = null;
        target.banner = null;
        target.scroll_main = null;
        target.rchomeTitle = null;
        target.swipeHoudong = null;
        target.ivBannerCenter = null;
    }
}
