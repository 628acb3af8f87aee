/*
 * Searches groups by keyword. Tapping search shows a loading state and asks NearbyPresenter for
 * matching groups, passing this screen as the viewer. The presenter then calls seachGroupSuccess
 * with the list, which goes to the adapter, or onError with the server's message. Both callbacks
 * hide the loading state, so each search has to end in one of them or the loading state stays on
 * screen.
 */
package com.dradera.meetfriendsuser.ui.nearby.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dradera.meetfriendsuser.MFUApplication;
import com.dradera.meetfriendsuser.R;
import com.dradera.meetfriendsuser.base.BaseActivity;
import com.dradera.meetfriendsuser.net.BaseResponse;
import com.dradera.meetfriendsuser.ui.nearby.adapter.SearchGroupAdapter;
import com.dradera.meetfriendsuser.ui.nearby.bean.MarkerBean;
import com.dradera.meetfriendsuser.ui.nearby.presenter.NearbyPresenter;
import com.dradera.meetfriendsuser.ui.nearby.viewer.ISeachGroupViewer;

import java.util.List;

/**
 * 搜索群聊: groups whose name holds the keyword; a group I am in opens its chat, any other its place
 * on the map.
 */
public class SearchGroupActivity extends BaseActivity implements ISeachGroupViewer {
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.search_et)
    EditText searchEt;
    @BindView(R.id.search_group_rv)
    RecyclerView searchGroupRv;
    /**
     * Created once in initView and reused for every search result.
     */
    private SearchGroupAdapter adapter;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_search_group;
    }

    @Override
    public void initView() {
        // A vertical linear list, one group per row.
        searchGroupRv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SearchGroupAdapter(this);
        searchGroupRv.setAdapter(adapter);
    }

    /**
     * The OnClick binding routes both ids here, and the switch tells them apart.
     */
    @OnClick({R.id.tv_left, R.id.search_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.search_tv:
                showLoading();
                // The keyword is trimmed, so leading or trailing spaces do not change the search;
                // this screen is the callback target for the result.
                NearbyPresenter.getInstance().seachGroup(MFUApplication.getInstance().getUid(), searchEt.getText().toString().trim(), this);
                break;
        }
    }

    @Override
    public void seachGroupSuccess(List<MarkerBean> list) {
        hideLoading();
        // Hands the matches to the adapter created in initView, which must exist before any result
        // arrives.
        adapter.setData(list);
    }

    @Override
    public void onError(BaseResponse baseResponse) {
        hideLoading();
        // The server's message is shown as a toast, and the list keeps whatever it showed before.
        showToast(baseResponse.getMsg());
    }
}
