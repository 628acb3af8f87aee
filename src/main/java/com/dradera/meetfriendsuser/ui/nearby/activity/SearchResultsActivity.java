/*
 * Lists people who match the filter. initView sets up the list and shows the loading indicator. It
 * then asks NearbyPresenter for people around the coordinates saved in SpUtils, passing the
 * activity itself as the viewer. The presenter answers through getNearbyPeopleSuccess or onError.
 * Both hide the indicator first, then either fill the adapter or toast the message. The back
 * button only finishes the activity.
 */
package com.dradera.meetfriendsuser.ui.nearby.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dradera.meetfriendsuser.MFUApplication;
import com.dradera.meetfriendsuser.R;
import com.dradera.meetfriendsuser.base.BaseActivity;
import com.dradera.meetfriendsuser.net.BaseResponse;
import com.dradera.meetfriendsuser.ui.nearby.adapter.SearchResultsAdapter;
import com.dradera.meetfriendsuser.ui.nearby.bean.NearbyPeopleBean;
import com.dradera.meetfriendsuser.ui.nearby.presenter.NearbyPresenter;
import com.dradera.meetfriendsuser.ui.nearby.viewer.INearbyPeopleViewer;
import com.dradera.meetfriendsuser.utils.SpUtils;

import java.util.List;

/**
 * People near the last located position that match the filter ScreeningActivity passes: "gender"
 * ("0" any, "1" male, "2" female) and "age_group" ("min-max").
 */
public class SearchResultsActivity extends BaseActivity implements INearbyPeopleViewer {
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.search_results_rv)
    RecyclerView searchResultsRv;
    /**
     * Created in initView before the request is sent, so it exists by the time either callback
     * runs.
     */
    private SearchResultsAdapter adapter;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_search_results;
    }

    @Override
    public void initView() {
        tvTitle.setText("筛选结果");
        searchResultsRv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SearchResultsAdapter(this);
        searchResultsRv.setAdapter(adapter);
        showLoading();
        // The coordinates fall back to empty strings when none have been saved. The gender and
        // age_group extras are passed as null if the caller did not set them.
        NearbyPresenter.getInstance().getNearbyPeople(MFUApplication.getInstance().getUid(), SpUtils.getString("x", ""),
                SpUtils.getString("y", ""), getIntent().getStringExtra("gender"), getIntent().getStringExtra("age_group"), this);
    }

    @OnClick(R.id.tv_left)
    public void onClick(View view) {
        finish();
    }

    @Override
    public void getNearbyPeopleSuccess(List<NearbyPeopleBean> lists) {
        hideLoading();
        adapter.setData(lists);
    }

    @Override
    public void onError(BaseResponse baseResponse) {
        hideLoading();
        showToast(baseResponse.getMsg());
    }
}
