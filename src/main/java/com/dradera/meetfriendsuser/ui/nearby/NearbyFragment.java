/*
 * Fragment that shows nearby people and nearby groups as two pages of a ViewPagerMap, with two
 * TextView tabs and a screening icon above them. initView builds the page list, attaches the
 * adapter and page listener, and styles tab 0. After that, every page change runs through
 * onPageSelected into setTab, which records tabIndex and restyles the tabs. Tab clicks only move
 * the pager, while the icon opens an activity chosen from tabIndex. fragmentList is shared with
 * the adapter, which swaps in the fragments the child manager actually holds.
 */
package com.dradera.meetfriendsuser.ui.nearby;

import android.content.Intent;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.dradera.meetfriendsuser.R;
import com.dradera.meetfriendsuser.base.BaseFragment;
import com.dradera.meetfriendsuser.ui.nearby.activity.ScreeningActivity;
import com.dradera.meetfriendsuser.ui.nearby.activity.SearchGroupActivity;
import com.dradera.meetfriendsuser.ui.nearby.fragment.NearbyGroupFragment;
import com.dradera.meetfriendsuser.ui.nearby.fragment.NearbyPeopleFragment;
import com.dradera.meetfriendsuser.widget.ViewPagerMap;

import java.util.ArrayList;
import java.util.List;

/**
 * 附近
 */
public class NearbyFragment extends BaseFragment implements ViewPager.OnPageChangeListener {


    @BindView(R.id.nearby_people)
    TextView nearbyPeople;
    @BindView(R.id.nearby_group)
    TextView nearbyGroup;
    @BindView(R.id.screening_iv)
    ImageView screeningIv;
    @BindView(R.id.nearby_vp)
    ViewPagerMap nearbyVp;
    /**
     * Page fragments in pager order, with people at 0 and group at 1. The list is created in
     * initView, so it is null before then and onHiddenChanged would throw NullPointerException.
     */
    private List<Fragment> fragmentList;
    /**
     * Index of the selected page. Only setTab writes it, and onClick reads it to pick the activity
     * for the screening icon.
     */
    private int tabIndex = 0;


    @Override
    public int getLayoutRes() {
        return R.layout.fragment_nearby;
    }

    @Override
    public void initView() {
        // The adapter reads this list for getItem and getCount, so it must be filled before
        // setAdapter.
        fragmentList = new ArrayList<>();
        fragmentList.add(new NearbyPeopleFragment());
        fragmentList.add(new NearbyGroupFragment());
        // The child fragment manager nests both pages under this fragment rather than under the
        // activity.
        nearbyVp.setAdapter(new NearbyPageAdapter(getChildFragmentManager()));
        nearbyVp.setOnPageChangeListener(this);
        nearbyVp.setCurrentItem(0);
        // A pager already at page 0 does not report selecting page 0 again, so setTab(0) styles
        // the tabs directly instead of waiting for onPageSelected.
        setTab(0);
    }

    @OnClick({R.id.nearby_people, R.id.nearby_group, R.id.screening_iv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.nearby_people:
                // Only the page moves here; onPageSelected then calls setTab, so tab styling and
                // tabIndex are set in one place.
                nearbyVp.setCurrentItem(0);
                break;
            case R.id.nearby_group:
                nearbyVp.setCurrentItem(1);
                break;
            case R.id.screening_iv:
                // tabIndex 0 is the people page, and any other value means the group page.
                if (tabIndex == 0) {
                    startActivity(new Intent(getActivity(), ScreeningActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), SearchGroupActivity.class));
                }
                break;
        }
    }


    /**
     * Resets both tabs to the unselected look (15dp, normal weight, notab drawable), then gives
     * the chosen tab 18dp bold text and the tab drawable. For example, setTab(1) leaves people at
     * 15dp and turns group to 18dp bold.
     */
    public void setTab(int index) {
        tabIndex = index;
        nearbyPeople.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        nearbyPeople.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
        nearbyPeople.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.shap_nearby_notab_bg);
        nearbyGroup.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        nearbyGroup.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
        nearbyGroup.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.shap_nearby_notab_bg);

        // An index other than 0 or 1 leaves both tabs unselected and the screening icon's
        // visibility unchanged.
        switch (index) {
            case 0:
                // The screening icon is shown on the people page and hidden on the group page.
                screeningIv.setVisibility(View.VISIBLE);
                nearbyPeople.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
                nearbyPeople.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
                nearbyPeople.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.shap_nearby_tab_bg);
                break;
            case 1:
                screeningIv.setVisibility(View.GONE);
                nearbyGroup.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
                nearbyGroup.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
                nearbyGroup.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.shap_nearby_tab_bg);
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // This is the single path from any page change, by swipe or by tab click, to the tab look
        // and tabIndex.
        setTab(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Serves the pages from fragmentList, so getCount is its size, which is two after initView.
     */
    public class NearbyPageAdapter extends FragmentPagerAdapter {

        public NearbyPageAdapter(@NonNull FragmentManager fm) {
            super(fm);
        }

        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // super returns the fragment the manager already holds for this position if there is
            // one, otherwise the one from getItem; the casts follow the page order. fragmentList
            // keeps the one returned, so that a page restored by the manager replaces the new one.
            if (position == 0) {
                NearbyPeopleFragment peopleFragment =
                        (NearbyPeopleFragment) super.instantiateItem(container, position);
                // Writing the returned instance back keeps fragmentList, and so onHiddenChanged,
                // pointed at the fragment the pager actually shows.
                fragmentList.set(position, peopleFragment);
                return peopleFragment;
            } else {
                NearbyGroupFragment groupFragment =
                        (NearbyGroupFragment) super.instantiateItem(container, position);
                fragmentList.set(position, groupFragment);
                return groupFragment;
            }

        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // On the first pass this hands out the fragments made in initView. Later, the manager
            // may reuse its own held fragments, which instantiateItem writes back into the list.
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }


    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Forwards the hidden flag to the group page only. Once that page has been instantiated,
        // index 1 holds the instance the child manager uses.
        NearbyGroupFragment groupFragment =
                (NearbyGroupFragment)fragmentList.get(1);
        groupFragment.onHiddenChanged(hidden);
    }

}
