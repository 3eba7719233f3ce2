/*
 * Looks up MainActivity's viewPage and tabBottomLayout by their layout ids when binding, and
 * clears both fields on unbind.
 */
package com.qualatia.gfkgj.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.qualatia.gfkgj.R;
import com.qualatia.gfkgj.widget.tablayout.PageBottomTabLayout;

public class MainActivity$$ViewBinder<T extends com.qualatia.gfkgj.activity.MainActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // The quoted field text labels the error raised when a required view is missing, so
        // binding fails here, not later.
        view = finder.findRequiredView(source, R.id.view_page, "field 'viewPage'");
        target.viewPage = finder.castView(view, R.id.view_page, "field 'viewPage'");
        view = finder.findRequiredView(source, R.id.tab_bottom_layout, "field 'tabBottomLayout'");
        target.tabBottomLayout = finder.castView(view, R.id.tab_bottom_layout, "field 'tabBottomLayout'");
    }

    @Override
    public void unbind(T target) {
        // Nulling both fields releases the target's hold on the bound views.
        target.viewPage = null;
        target.tabBottomLayout = null;
    }
}
