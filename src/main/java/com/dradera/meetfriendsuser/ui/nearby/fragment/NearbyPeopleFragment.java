/*
 * Lists nearby people in a pull-to-refresh RecyclerView backed by NearbyPeopleAdapter. initView
 * sets up the refresh listener, turns off load-more, attaches the adapter and makes the first
 * request. Each pull repeats that request through getData, and both the success and error
 * callbacks end the refresh animation.
 */
package com.dradera.meetfriendsuser.ui.nearby.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dradera.meetfriendsuser.MFUApplication;
import com.dradera.meetfriendsuser.R;
import com.dradera.meetfriendsuser.net.BaseResponse;
import com.dradera.meetfriendsuser.ui.nearby.adapter.NearbyPeopleAdapter;
import com.dradera.meetfriendsuser.ui.nearby.bean.NearbyPeopleBean;
import com.dradera.meetfriendsuser.ui.nearby.presenter.NearbyPresenter;
import com.dradera.meetfriendsuser.ui.nearby.viewer.INearbyPeopleViewer;
import com.dradera.meetfriendsuser.utils.SpUtils;
import com.dradera.meetfriendsuser.utils.ToastUtil;

import java.util.List;

/**
 * 附近的人fragment
 */
public class NearbyPeopleFragment extends Fragment implements OnRefreshListener, INearbyPeopleViewer {
    @BindView(R.id.nearby_people_rv)
    RecyclerView nearbyPeopleRv;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    private NearbyPeopleAdapter adapter;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutRes(), container, false);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }
    public void initView() {
        refreshLayout.setOnRefreshListener(this);
        // Only pull-to-refresh is allowed; there is no paging, and each reply replaces the whole
        // list.
        refreshLayout.setEnableLoadMore(false);
        nearbyPeopleRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter=new NearbyPeopleAdapter(getActivity());
        nearbyPeopleRv.setAdapter(adapter);
        getData();
    }

    public void getData(){
        // Sends the user id, the longitude and latitude read from SpUtils keys "longitude" and
        // "latitude" (empty text when unset), and two empty strings.
        NearbyPresenter.getInstance().getNearbyPeople(MFUApplication.getInstance().getUid(),
                SpUtils.getString("longitude", ""),SpUtils.getString("latitude", ""),"","",this);
    }

    public int getLayoutRes() {
        return R.layout.fragment_nearby_people;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        getData();
    }

    @Override
    public void getNearbyPeopleSuccess(List<NearbyPeopleBean> lists) {
        // The refresh animation is ended before the data is checked, so it also stops when the
        // list is null.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // A null list keeps the rows already shown.
        if(lists!=null){
            adapter.setData(lists);
        }

    }

    @Override
    public void onError(BaseResponse baseResponse) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        ToastUtil.showToastApplication(baseResponse.getMsg());
    }
}
