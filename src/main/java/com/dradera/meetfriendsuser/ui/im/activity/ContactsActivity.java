/*
 * Shows the contacts screen as a two-page pager of FriendFragment and GroupFragment, with two tab
 * labels. Each edit of the search box posts the trimmed text as both a FriendEvent and a
 * GroupEvent on the default EventBus. The pages filter on their own and see the text only if they
 * are subscribed. Swipes and tab taps that change the page both reach onPageSelected, which calls
 * tabSelect. tabSelect recolours the tabs and asks the pager to resize to the chosen page.
 */
package com.dradera.meetfriendsuser.ui.im.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.dradera.meetfriendsuser.R;
import com.dradera.meetfriendsuser.base.BaseActivity;
import com.dradera.meetfriendsuser.ui.activity.adapter.ActivityPageAdapter;
import com.dradera.meetfriendsuser.ui.im.bean.FriendEvent;
import com.dradera.meetfriendsuser.ui.im.bean.GroupEvent;
import com.dradera.meetfriendsuser.ui.im.fragment.FriendFragment;
import com.dradera.meetfriendsuser.ui.im.fragment.GroupFragment;
import com.dradera.meetfriendsuser.widget.ContactsViewPager;

import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 通讯录: friends (page 0) and groups (page 1). The search box filters both by name; the right
 * button creates a group.
 */
public class ContactsActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.search_et)
    EditText searchEt;
    @BindView(R.id.friend_tab_tv)
    TextView friendTabTv;
    @BindView(R.id.group_tab_tv)
    TextView groupTabTv;
    /**
     * Public: the pages register their views with it to size it.
     */
    @BindView(R.id.contact_vp)
    public ContactsViewPager contactVp;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_contacts;
    }

    @Override
    public void initView() {
        tvTitle.setText("通讯录");
        // The list order fixes the page indexes, 0 for friends and 1 for groups. The tab taps in
        // onClick and the colours in tabSelect rely on these indexes.
        List<Fragment> fragments = Arrays.asList(new FriendFragment(), new GroupFragment());
        contactVp.addOnPageChangeListener(this);
        contactVp.setAdapter(new ActivityPageAdapter(getSupportFragmentManager(), fragments, new String[]{"好友", "群组"}));
        // Called by hand so the first page's tab colours and pager height are set before any page
        // change is reported.
        tabSelect(0);
        searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The text is trimmed, so spaces alone post an empty filter. Both events go out on
                // every change, whichever page is showing.
                String name = s.toString().trim();
                EventBus.getDefault().post(new FriendEvent(name));
                EventBus.getDefault().post(new GroupEvent(name));
            }
        });
    }

    @OnClick({R.id.tv_left, R.id.tv_right, R.id.friend_tab_tv, R.id.group_tab_tv})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.tv_right:
                startActivity(new Intent(this, NewGroupActivity.class));
                break;
            case R.id.friend_tab_tv:
                contactVp.setCurrentItem(0);
                break;
            case R.id.group_tab_tv:
                contactVp.setCurrentItem(1);
                break;
        }
    }

    /**
     * Resizes the pager for the chosen position first, then colours the tabs. The chosen tab gets
     * color_3997F0 and the other gets color_333333. A position other than 0 or 1 leaves both tabs
     * in color_333333.
     */
    private void tabSelect(int position) {
        contactVp.resetHeight(position);
        friendTabTv.setTextColor(getResources().getColor(position == 0 ? R.color.color_3997F0 : R.color.color_333333));
        groupTabTv.setTextColor(getResources().getColor(position == 1 ? R.color.color_3997F0 : R.color.color_333333));
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        tabSelect(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
