/*
 * Supplies a two-page ViewPager where each page is a BusinessMangmentFragment. Each fragment is
 * told which page it is through the "FragPosition" argument.
 */
package com.qualatia.gfkgj.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.qualatia.gfkgj.fragment.BusinessMangmentFragment;

public class FragmentBusinessAdapter extends FragmentPagerAdapter {

    public FragmentBusinessAdapter(FragmentManager fm) {
        super(fm);


    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls getItem only when no fragment exists yet for a position. The
        // argument bundle is how a recreated fragment learns its page index of 0 or 1.
        BusinessMangmentFragment fragment = new BusinessMangmentFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("FragPosition", position);
        fragment.setArguments(bundle);

        return fragment;
    }


    @Override
    public int getCount() {
        // With a fixed count of 2, getItem only ever receives positions 0 and 1.
        return 2;
    }
}
