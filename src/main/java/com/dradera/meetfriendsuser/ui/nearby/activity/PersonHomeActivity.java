/*
 * Shows another user's profile page and lets the viewer follow or unfollow them, open a chat with
 * them, and page through their posts. initView sets up the views, reads personId from the Intent
 * and asks NearbyPresenter for the profile and for the first page of posts. The presenter answers
 * through getPersonInfoSuccess, getPersonInfoCircleFriendsSuccess, focusOrCancelSuccess or
 * onError. Those callbacks share the fields info, page and circleFriendsList with the click and
 * refresh handlers. Pull-to-refresh reloads the profile and restarts paging at page 1, and
 * load-more asks for the next page.
 */
package com.dradera.meetfriendsuser.ui.nearby.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hyphenate.chat.EMClient;
import com.hyphenate.exceptions.HyphenateException;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.dradera.meetfriendsuser.MFUApplication;
import com.dradera.meetfriendsuser.R;
import com.dradera.meetfriendsuser.base.BaseActivity;
import com.dradera.meetfriendsuser.net.BaseResponse;
import com.dradera.meetfriendsuser.ui.im.activity.ChatActivity;
import com.dradera.meetfriendsuser.ui.im.help.MFUHelper;
import com.dradera.meetfriendsuser.ui.login.bean.UserInfo;
import com.dradera.meetfriendsuser.ui.nearby.adapter.CircleFriendsAdapter;
import com.dradera.meetfriendsuser.ui.nearby.adapter.PersonAlbumAdapter;
import com.dradera.meetfriendsuser.ui.nearby.bean.PersonCircleFriendsBean;
import com.dradera.meetfriendsuser.ui.nearby.bean.PersonInfoBean;
import com.dradera.meetfriendsuser.ui.nearby.presenter.NearbyPresenter;
import com.dradera.meetfriendsuser.ui.nearby.viewer.IFocusOrCancelViewer;
import com.dradera.meetfriendsuser.ui.nearby.viewer.IPersonHomeViewer;
import com.dradera.meetfriendsuser.utils.GlideUtils;
import com.dradera.meetfriendsuser.utils.StatusBarUtil;
import com.dradera.meetfriendsuser.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Receives the refresh and load-more gestures from SmartRefreshLayout, and also receives the
 * results of the presenter calls. Each callback stops the loading indicator or the refresh
 * animation that its request started.
 */
public class PersonHomeActivity extends BaseActivity implements OnRefreshLoadMoreListener, IPersonHomeViewer, IFocusOrCancelViewer {

    @BindView(R.id.home_cover_iv)
    ImageView homeCoverIv;
    @BindView(R.id.person_iv)
    ImageView personIv;
    @BindView(R.id.person_hand_layout)
    RelativeLayout personHandLayout;
    @BindView(R.id.person_name_tv)
    TextView personNameTv;
    @BindView(R.id.person_id_tv)
    TextView personIdTv;
    @BindView(R.id.fans_num_tv)
    TextView fansNumTv;
    @BindView(R.id.focus_num_tv)
    TextView focusNumTv;
    @BindView(R.id.home_cover_tv)
    TextView homeCoverTv;
    @BindView(R.id.say_hello_layout)
    LinearLayout sayHelloLayout;
    @BindView(R.id.add_friend_layout)
    LinearLayout addFriendLayout;
    @BindView(R.id.album_rv)
    RecyclerView albumRv;
    @BindView(R.id.circle_friends_rv)
    RecyclerView circleFriendsRv;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.add_friend_tv)
    TextView addFriendTv;
    @BindView(R.id.say_hello_tv)
    TextView sayHelloTv;
    @BindView(R.id.title_layout)
    LinearLayout titleLayout;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.fans_layout)
    LinearLayout fansLayout;
    @BindView(R.id.focus_layout)
    LinearLayout focusLayout;
    @BindView(R.id.btn_layout)
    LinearLayout btnLayout;
    /**
     * Page size, sent as a string. getPersonInfoCircleFriendsSuccess compares each result with the
     * same number, 10, to decide whether another page may exist.
     */
    private String limit = "10";
    private PersonAlbumAdapter personAlbumAdapter;
    private CircleFriendsAdapter circleFriendsAdapter;
    /**
     * The next 1-based page to request. It advances only after a full page arrives, and onRefresh
     * puts it back to 1.
     */
    private int page = 1;
    /**
     * Holds every page loaded so far, in order. The adapter is given the whole list after each
     * page, not just the new items.
     */
    private List<PersonCircleFriendsBean> circleFriendsList = new ArrayList<>();
    private String personId;
    /**
     * Null until getPersonInfoSuccess runs; until then the click handlers that read it do nothing.
     */
    private PersonInfoBean info;

    @SuppressLint("WrongConstant")
    @Override
    public void initView() {
        // Pushes the title bar below the status bar, so the title draws under a translucent status
        // bar without overlapping it.
        titleLayout.setPadding(0, StatusBarUtil.statusBarHeight, 0, 0);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        scrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                // The title bar turns opaque only once the page has scrolled past the cover image.
                // For example, with a 600 px cover, a scrollY of 601 gives the grey background and
                // a scrollY of 600 keeps it transparent.
                if (scrollView.getScrollY() > Utils.getViewHeight(homeCoverIv)) {
                    titleLayout.setBackgroundColor(getResources().getColor(R.color.color_F0F0F0));
                } else {
                    titleLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
                }
            }
        });
        personId = getIntent().getStringExtra("personId");
        // When viewers open their own profile, the follow and chat buttons are hidden. A missing
        // personId never equals the uid, so the buttons then stay visible.
        if (MFUApplication.getInstance().getUid().equals(personId)) {
            btnLayout.setVisibility(View.GONE);
        } else {
            btnLayout.setVisibility(View.VISIBLE);
        }
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        albumRv.setLayoutManager(manager);
        albumRv.setNestedScrollingEnabled(true);
        personAlbumAdapter = new PersonAlbumAdapter(this);
        albumRv.setAdapter(personAlbumAdapter);
        circleFriendsRv.setNestedScrollingEnabled(true);
        // Turning vertical scrolling off makes the list lay out at its full height inside the
        // ScrollView, so the outer ScrollView handles all scrolling.
        LinearLayoutManager circleFriendsManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        circleFriendsRv.setLayoutManager(circleFriendsManager);
        circleFriendsAdapter = new CircleFriendsAdapter(this);
        circleFriendsRv.setAdapter(circleFriendsAdapter);
        // Two requests start here and neither waits for the other. Only getPersonInfoSuccess or
        // onError hides this loading indicator.
        showLoading();
        NearbyPresenter.getInstance().getPersonInfo(MFUApplication.getInstance().getUid(), personId, PersonHomeActivity.this);
        getData();
    }

    public void getData() {
        NearbyPresenter.getInstance().getPersonInfoCircleFriends(personId, MFUApplication.getInstance().getUid(), page + "", limit, PersonHomeActivity.this);
    }


    @OnClick({R.id.say_hello_layout, R.id.add_friend_layout, R.id.tv_left, R.id.fans_layout, R.id.focus_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fans_layout:
                // The fans list and the follow list open only on the viewer's own profile; on
                // anyone else's profile these taps do nothing.
                if (MFUApplication.getInstance().getUid().equals(personId)) {
                    startActivity(new Intent(PersonHomeActivity.this, FansActivity.class));
                }
                break;
            case R.id.focus_layout:
                if (MFUApplication.getInstance().getUid().equals(personId)) {
                    startActivity(new Intent(PersonHomeActivity.this, FocusActivity.class));
                }
                break;
            case R.id.say_hello_layout:  // 打招呼
                // Without the profile (not loaded yet, or failed) the tap does nothing.
                if (info == null) {
                    break;
                }
                // Any chat screen already open is closed first, so that at most one ChatActivity
                // exists when the new chat starts.
                if (ChatActivity.instance != null) {
                    ChatActivity.instance.finish();
                }
                UserInfo userInfo = new UserInfo();
                userInfo.setId(personId);
                userInfo.setName(info.getName());
                userInfo.setImage(info.getImage());
                // Copies the friend flag into UserInfo, so the chat screen receives the same
                // friend state that the profile showed.
                userInfo.setIsFriends(info.getIf_haoyou());
                userInfo.setIsGroup("0");
                MFUHelper.getInstance().toChatActivity(this, userInfo);
                break;
            case R.id.add_friend_layout:  // 关注或取消关注
                if (info == null) {
                    break;
                }
                showLoading();
                // Sends "0" (unfollow) when the viewer already follows, "1" otherwise.
                NearbyPresenter.getInstance().focusOrCancel(MFUApplication.getInstance().getUid(), personId, info.getIf_focus().equals("1") ? "0" : "1", this);
                break;
            case R.id.tv_left:
                finish();
                break;
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        getData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The profile request and the reset of the list both start here. page has to be 1 before
        // getData runs, so that the first page is requested and the old list is cleared when it
        // arrives.
        NearbyPresenter.getInstance().getPersonInfo(MFUApplication.getInstance().getUid(), personId, PersonHomeActivity.this);
        page = 1;
        getData();
    }

    @Override
    public void getPersonInfoSuccess(PersonInfoBean bean) {
        // Stores the profile in info, which turns on the two button handlers in onClick, and then
        // fills the views from it.
        hideLoading();
        info = bean;
        personAlbumAdapter.setData(bean.getImages());
        GlideUtils.setImageCircle(info.getImage(), personIv);
        GlideUtils.setImages(info.getBackground_image(), homeCoverIv);
        personNameTv.setText(bean.getName());
        personIdTv.setText("ID：" + bean.getOnly());
        // The friend flag takes priority over the follow flag. if_haoyou "1" shows the mutual
        // label with no icon, if_focus "1" shows the unfollow label, and anything else shows the
        // follow label with jia_f drawn on its left.
        if (bean.getIf_haoyou().equals("1")) {
            addFriendTv.setText("互相关注");
            addFriendTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        } else if (bean.getIf_focus().equals("1")) {
            addFriendTv.setText("取消关注");
            addFriendTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        } else {
            addFriendTv.setText("关注");
            addFriendTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.jia_f, 0, 0, 0);
        }
        if (bean.getIf_haoyou().equals("1")) {
            sayHelloTv.setText("发消息");
        } else {
            sayHelloTv.setText("打招呼");
        }
        fansNumTv.setText(bean.getFensi_count());
        focusNumTv.setText(bean.getGuanzhu_count());
    }

    @Override
    public void getPersonInfoCircleFriendsSuccess(List<PersonCircleFriendsBean> list) {
        // Both animations are stopped first, because this callback answers a refresh and a
        // load-more alike.
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        // On an empty or null page the method returns before the page-1 clear, so whatever list is
        // already shown stays on screen.
        if (list == null || (list != null && list.size() == 0)) {
            refreshLayout.finishLoadMoreWithNoMoreData();
            return;
        }
        if (page == 1) {
            circleFriendsList.clear();
        }
        circleFriendsList.addAll(list);
        // Only a full page moves page on. For example, 10 items on page 1 set page to 2; if page 2
        // then brings 4 items, the list holds 14 and load-more is closed.
        if (list.size() == 10) {
            page++;
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
        circleFriendsAdapter.setData(circleFriendsList);
    }

    @Override
    public void onError(BaseResponse baseResponse) {
        // The loading indicator and a running refresh or load-more are ended here.
        hideLoading();
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
    }

    @Override
    public void focusOrCancelSuccess(String ifHaoyou) {
        hideLoading();
        try {
            // Also sends an EMClient contact request for this user, with an empty reason, after
            // every successful follow or unfollow. A HyphenateException is only printed and does
            // not stop the local update below.
            EMClient.getInstance().contactManager().addContact(info.getId(), "");
        } catch (HyphenateException e) {
            e.printStackTrace();
        }
        // The follow flag is flipped locally rather than fetched again, so it stays correct only
        // if it matched the server before the tap.
        info.setIf_focus(info.getIf_focus().equals("1") ? "0" : "1");
        // Unlike getPersonInfoSuccess, the button text here depends only on if_focus. The mutual
        // state shows only in sayHelloTv, which follows the ifHaoyou value the server returned.
        if (info.getIf_focus().equals("1")) {
            addFriendTv.setText("取消关注");
            addFriendTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        } else {
            addFriendTv.setText("关注");
            addFriendTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.jia_f, 0, 0, 0);
        }
        info.setIf_haoyou(ifHaoyou);
        if (info.getIf_haoyou().equals("1")) {
            sayHelloTv.setText("发消息");
        } else {
            sayHelloTv.setText("打招呼");
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_person_home;
    }

}
