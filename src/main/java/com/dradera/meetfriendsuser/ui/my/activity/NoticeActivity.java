/*
 * Shows a summary row for service notices and one for order notices. The summary is reloaded in
 * onResume, so the counts update when the user comes back from a list. The "全部已读" button calls
 * allRead, and its success reloads the summary. In the reply, the M_ fields fill the service row
 * and the O_ fields fill the order row, both through show.
 */
package com.dradera.meetfriendsuser.ui.my.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dradera.meetfriendsuser.MFUApplication;
import com.dradera.meetfriendsuser.R;
import com.dradera.meetfriendsuser.base.BaseActivity;
import com.dradera.meetfriendsuser.net.BaseResponse;
import com.dradera.meetfriendsuser.ui.my.bean.NoticeBean;
import com.dradera.meetfriendsuser.ui.my.presenter.MyPresenter;
import com.dradera.meetfriendsuser.ui.my.viewer.INoticeViewer;

/**
 * The notice centre: the latest service notice and the latest order notice with their unread counts; each row opens
 * its list (NoticeListActivity), and "全部已读" marks every notice read.
 */
public class NoticeActivity extends BaseActivity implements INoticeViewer {

    @Override
    public int getLayoutRes() {
        return R.layout.activity_notice;
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText("消息通知");
        TextView tvRight = findViewById(R.id.tv_right);
        tvRight.setText("全部已读");
        findViewById(R.id.tv_left).setOnClickListener(v -> finish());
        tvRight.setOnClickListener(v -> {
            showLoading();
            // The loading shown here ends when the reload after allRead returns, or on an error.
            MyPresenter.getInstance().allRead(this);
        });
        findViewById(R.id.service_layout).setOnClickListener(v -> startActivity(
                new Intent(this, NoticeListActivity.class).putExtra("type", NoticeListActivity.SERVICE)));
        findViewById(R.id.order_layout).setOnClickListener(v -> startActivity(
                new Intent(this, NoticeListActivity.class).putExtra("type", NoticeListActivity.ORDER)));
    }

    @Override
    protected void onResume() {
        super.onResume();
        MyPresenter.getInstance().getNotice(MFUApplication.getInstance().getUid(), this);
    }

    @Override
    public void getNoticeSuccess(NoticeBean bean) {
        hideLoading();
        show(bean.getM_content(), bean.getM_createtime(), bean.getM_count(), R.id.service_content_tv, R.id.service_time_tv, R.id.service_count_tv);
        show(bean.getO_content(), bean.getO_createtime(), bean.getO_count(), R.id.order_content_tv, R.id.order_time_tv, R.id.order_count_tv);
    }

    /**
     * Fills one row. An empty content shows "暂无通知" instead.
     */
    private void show(String content, String time, String count, int contentId, int timeId, int countId) {
        ((TextView) findViewById(contentId)).setText(TextUtils.isEmpty(content) ? "暂无通知" : content);
        ((TextView) findViewById(timeId)).setText(time);
        TextView countTv = findViewById(countId);
        countTv.setText(count);
        // The badge is hidden for null, empty or "0". A count of "3" shows the badge.
        countTv.setVisibility(TextUtils.isEmpty(count) || count.equals("0") ? View.GONE : View.VISIBLE);
    }

    @Override
    public void allReadSuccess(String msg) {
        showToast(msg);
        // No hideLoading here: the getNoticeSuccess that this reload triggers hides it.
        MyPresenter.getInstance().getNotice(MFUApplication.getInstance().getUid(), this);
    }

    @Override
    public void onError(BaseResponse response) {
        hideLoading();
        showToast(response.getMsg());
    }
}
