/*
 * Keeps one selected index over a list of tab views and, once setupWithViewPager runs, keeps that
 * index in step with a ViewPager. A tab click goes to select(), which either reports a repeat to
 * the listeners or calls check() and then moves the pager; a page swipe calls check() directly.
 * check() unchecks the old tab, checks the new one and passes the new and old index to listeners.
 * Tab 0 is checked during construction.
 */
package com.qualatia.gfkgj.widget.tablayout;

import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * PageBottomTabLayout 的导航器：切换选中的 tab，联动 ViewPager，显示消息数
 */
public class NavigationController {

    private List<BaseTabItem> mItems;
    private List<OnTabItemSelectedListener> mListeners = new ArrayList<>();
    private ViewPager mViewPager;
    /**
     * -1 means no tab is checked yet; check() then skips unchecking and skips the onSelected
     * callbacks.
     */
    private int mSelected = -1;

    NavigationController(List<BaseTabItem> items) {
        mItems = items;
        for (int i = 0; i < items.size(); i++) {
            final int index = i;
            items.get(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(index);
                }
            });
        }
        if (!items.isEmpty()) {
            // No listener can be registered yet, and old is -1 inside check(), so this first
            // selection fires no onSelected.
            check(0);
        }
    }

    /**
     * 点击 tab 切换页面，滑动页面切换 tab
     */
    public void setupWithViewPager(ViewPager viewPager) {
        mViewPager = viewPager;
        // setOnPageChangeListener replaces any listener set earlier through the same method.
        viewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Skips the page change that select() itself causes through setCurrentItem,
                // because check() has already set mSelected to that index.
                if (position != mSelected) {
                    check(position);
                }
            }
        });
        // Brings the tabs in line with a pager that is already on another page; for example,
        // current item 2 checks tab 2 and fires onSelected(2, 0).
        if (viewPager.getCurrentItem() != mSelected) {
            check(viewPager.getCurrentItem());
        }
    }

    public void addTabItemSelectedListener(OnTabItemSelectedListener listener) {
        mListeners.add(listener);
    }

    /**
     * 在 index 位置的 tab 上显示消息数
     */
    public void setMessageNumber(int index, int number) {
        mItems.get(index).setMessageNumber(number);
    }

    private void select(int index) {
        // Tapping the tab that is already selected does not check it again or move the pager; only
        // onRepeat fires.
        if (index == mSelected) {
            for (OnTabItemSelectedListener listener : mListeners) {
                listener.onRepeat(index);
            }
            return;
        }
        check(index);
        if (mViewPager != null) {
            mViewPager.setCurrentItem(index);
        }
    }

    private void check(int index) {
        int old = mSelected;
        mSelected = index;
        if (old >= 0) {
            mItems.get(old).setChecked(false);
        }
        mItems.get(index).setChecked(true);
        if (old >= 0) {
            for (OnTabItemSelectedListener listener : mListeners) {
                listener.onSelected(index, old);
            }
        }
    }
}
