/*
 * Shows every evaluation for one activity in a vertical list. initView reads the activity id from
 * the "activityId" extra, sets up the adapter, shows a loading indicator and asks HomePresenter
 * for the list, passing this screen as the callback. The presenter answers through
 * getEvaluateListSuccess or onError, and both hide the indicator. The title then shows how many
 * entries arrived.
 */
package com.dradera.meetfriendsuser.ui.activity.activitys;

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
import com.dradera.meetfriendsuser.ui.activity.adapter.EvaluateAdapter;
import com.dradera.meetfriendsuser.ui.activity.bean.EvaluateBean;
import com.dradera.meetfriendsuser.ui.activity.presenter.HomePresenter;
import com.dradera.meetfriendsuser.ui.activity.viewer.IActivityEvaluateViewer;

import java.util.List;

public class EvaluateListActivity extends BaseActivity implements IActivityEvaluateViewer {
    @BindView(R.id.evaluate_rv)
    RecyclerView evaluateRv;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    private EvaluateAdapter adapter;
    private String activityId;

    @Override
    public void initView() {
        // This is null if the starting intent lacks the extra; HuoDongDetailActivity supplies it
        // from its own huoDongId.
        activityId = getIntent().getStringExtra("activityId");
        evaluateRv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new EvaluateAdapter(this);
        evaluateRv.setAdapter(adapter);
        showLoading();
        HomePresenter.getInstance().getEvaluateList(MFUApplication.getInstance().getUid(), activityId, "1", "10000000000000000", this);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_evaluate_list;
    }

    @OnClick(R.id.tv_left)
    public void onClick(View view) {
        finish();
    }

    @Override
    public void getEvaluateListSuccess(List<EvaluateBean> evaluateList) {
        hideLoading();
        // A null list leaves the adapter and title unchanged. An empty list still replaces the
        // data and sets the count to 0.
        if (evaluateList == null) {
            return;
        }
        adapter.setData(evaluateList);
        tvTitle.setText("评论（" + (evaluateList.size()==0 ? "0" : evaluateList.size()) + "）");
    }

    @Override
    public void onError(BaseResponse error) {
        hideLoading();
        showToast(error.getMsg());
    }
}
