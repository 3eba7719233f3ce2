/*
 * Supplies a four-page ViewPager. The first three pages are AnalyzeFragment instances that differ
 * only in their "rebTyp" argument, and the last page is an AnalyzeBusinessFragment.
 */
package com.qualatia.gfkgj.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.qualatia.gfkgj.fragment.AnalyzeBusinessFragment;
import com.qualatia.gfkgj.fragment.AnalyzeFragment;

public class FragmentDataAnalysicAdapter extends FragmentPagerAdapter {

    public FragmentDataAnalysicAdapter(FragmentManager fm) {
        super(fm);


    }

    @Override
    public Fragment getItem(int position) {
        // Positions 0, 1 and 2 map to rebTyp values 2, 1 and 3, so the page order differs from the
        // numeric rebTyp order. For example, the middle tab at position 1 gets rebTyp 1.
        if (position < 3) {
            AnalyzeFragment fragment = new AnalyzeFragment();
            Bundle bundle = new Bundle();
            if (position == 0) {
                bundle.putInt("rebTyp", 2);
            } else if (position == 1) {
                bundle.putInt("rebTyp", 1);
            } else {
                bundle.putInt("rebTyp", 3);
            }
            fragment.setArguments(bundle);

            return fragment;
        } else {
            // The business page gets an empty bundle, so its getArguments() is non-null but holds
            // no keys.
            AnalyzeBusinessFragment fragment = new AnalyzeBusinessFragment();
            Bundle bundle = new Bundle();
            fragment.setArguments(bundle);
            return fragment;
        }
    }

    @Override
    public int getCount() {
        // Four pages cover positions 0 to 3. Only position 3 reaches the else branch above.
        return 4;
    }
}
