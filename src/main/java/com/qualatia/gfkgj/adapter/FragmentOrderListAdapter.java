/*
 * Pager adapter over a fixed list of fragments: the page position indexes straight into the list
 * and the page count is the list size, so the list order is the page order.
 */
package com.qualatia.gfkgj.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class FragmentOrderListAdapter extends FragmentPagerAdapter {
    private List<Fragment> mFragments;

    public FragmentOrderListAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }
}
