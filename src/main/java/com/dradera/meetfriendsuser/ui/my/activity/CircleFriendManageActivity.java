/*
 * Lists the current user's own posts. getData asks NearbyPresenter for the page held in page, ten
 * rows at a time, passing the user's id for both ids. Pull-to-refresh resets page to 1, and
 * load-more asks again for the current page. The success callback merges rows into list, moves
 * page on, and hands the whole list to the adapter. The adapter's row positions index into that
 * same list.
 */
package com.dradera.meetfriendsuser.ui.my.activity;

import android.content.Intent;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dradera.meetfriendsuser.MFUApplication;
import com.dradera.meetfriendsuser.R;
import com.dradera.meetfriendsuser.base.BaseActivity;
import com.dradera.meetfriendsuser.net.BaseResponse;
import com.dradera.meetfriendsuser.ui.circlefriends.activity.CircleFriendsActivity;
import com.dradera.meetfriendsuser.ui.my.adapter.CircleFriendsManageAdapter;
import com.dradera.meetfriendsuser.ui.nearby.bean.PersonCircleFriendsBean;
import com.dradera.meetfriendsuser.ui.nearby.bean.PersonInfoBean;
import com.dradera.meetfriendsuser.ui.nearby.presenter.NearbyPresenter;
import com.dradera.meetfriendsuser.ui.nearby.viewer.IPersonHomeViewer;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's own posts, ten a page: a row opens the post, a swipe reveals its delete button.
 */
public class CircleFriendManageActivity extends BaseActivity implements IPersonHomeViewer, OnRefreshLoadMoreListener {

    private SmartRefreshLayout refreshLayout;
    private CircleFriendsManageAdapter adapter;
    /**
     * This holds the rows of every page loaded so far, and the row click reads the post id from it
     * by position.
     */
    private final List<PersonCircleFriendsBean> list = new ArrayList<>();
    /**
     * The next page to request. It moves on only after a full page has arrived.
     */
    private int page = 1;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_circle_friend_manage;
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText("朋友圈管理");
        findViewById(R.id.tv_left).setOnClickListener(v -> finish());
        refreshLayout = findViewById(R.id.refresh_layout);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        RecyclerView circleRv = findViewById(R.id.circle_rv);
        circleRv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CircleFriendsManageAdapter(this);
        adapter.setOnItemClickListener(position -> startActivity(new Intent(this, CircleFriendsActivity.class)
                .putExtra("circle_friends_id", list.get(position).getId())));
        circleRv.setAdapter(adapter);
        getData();
    }

    private void getData() {
        String uid = MFUApplication.getInstance().getUid();
        NearbyPresenter.getInstance().getPersonInfoCircleFriends(uid, uid, page + "", "10", this);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        getData();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // No increment happens here: the last full page already advanced page.
        getData();
    }

    @Override
    public void getPersonInfoCircleFriendsSuccess(List<PersonCircleFriendsBean> data) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // Page 1 means a first load or a refresh, so the old rows are replaced rather than added
        // to.
        if (page == 1) {
            list.clear();
        }
        if (data != null) {
            list.addAll(data);
        }
        // For example, ten rows on page 1 move page to 2 and allow loading more. Seven rows leave
        // page as it is and show that there is no more data.
        if (data != null && data.size() == 10) {
            page++;
            refreshLayout.setNoMoreData(false);
        } else {
            refreshLayout.setNoMoreData(true);
        }
        adapter.setData(list);
    }

    @Override
    public void getPersonInfoSuccess(PersonInfoBean bean) {
    }

    @Override
    public void onError(BaseResponse response) {
        // On an error, list and page stay as they were, so the next load-more asks for the same
        // page again.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        showToast(response.getMsg());
    }
}
