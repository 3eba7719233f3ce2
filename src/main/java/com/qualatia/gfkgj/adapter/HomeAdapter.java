/*
 * Supplies a ViewPager with five page fragments, all built in the constructor in a fixed order
 * that sets each page's index, from Home3Fragment at 0 to MyFragment at 4. getCount and getItem
 * read the same list, so the count is always five and an index outside 0–4 makes get throw
 * IndexOutOfBoundsException.
 */
package com.qualatia.gfkgj.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.qualatia.gfkgj.fragment.ExtensionFragment;
import com.qualatia.gfkgj.fragment.Home3Fragment;
import com.qualatia.gfkgj.fragment.MyFragment;
import com.qualatia.gfkgj.fragment.UpgradeFragment;
import com.qualatia.gfkgj.fragment.WealthOrdialFragment;

import java.util.ArrayList;

public class HomeAdapter extends FragmentPagerAdapter {
    private ArrayList<Fragment> mFragments = new ArrayList<Fragment>();

    public HomeAdapter(FragmentManager fm) {
        super(fm);
        mFragments.add(new Home3Fragment());
        mFragments.add(new UpgradeFragment());
        mFragments.add(new ExtensionFragment());
        mFragments.add(new WealthOrdialFragment());
        mFragments.add(new MyFragment());
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }
}
