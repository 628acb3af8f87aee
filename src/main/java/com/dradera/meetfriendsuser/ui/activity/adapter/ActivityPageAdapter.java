/*
 * Feeds a ViewPager from a fixed list of fragments and a parallel array of tab titles, matched by
 * position.
 */
package com.dradera.meetfriendsuser.ui.activity.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class ActivityPageAdapter extends FragmentPagerAdapter {
    /**
     * The page count comes from this list, so stringArray needs at least as many entries or
     * getPageTitle throws ArrayIndexOutOfBoundsException.
     */
    private List<Fragment> listFragment;
    private String[] stringArray;

    public ActivityPageAdapter(@NonNull FragmentManager fm, List<Fragment> listFragment, String[] stringArray) {
        super(fm);
        this.listFragment = listFragment;
        this.stringArray = stringArray;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Defers wholly to FragmentPagerAdapter, which reuses a fragment already added for this
        // position instead of calling getItem again.
        return super.instantiateItem(container, position);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return listFragment.get(position);
    }

    @Override
    public int getCount() {
        return listFragment.size();
    }

    // 设置ViewPager的Title
    @Override
    public CharSequence getPageTitle(int position) {
        return stringArray[position];
    }
}
