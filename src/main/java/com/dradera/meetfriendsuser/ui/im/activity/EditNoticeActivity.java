/*
 * Shows one group notice for writing, editing or reading, chosen by the int type extra that
 * GoToIntent builds. initView reads the type, notice id and group id. For any type but 1 it loads
 * the existing text through ImPresenter, which answers through the IEditNoticeViewer callbacks
 * below. Publishing, saving and deleting each show the loading state and end in a success callback
 * that hides it and posts an empty GroupNoticeBean on EventBus, so screens that subscribe to that
 * type can reload. Errors hide loading and toast the server message.
 */
package com.dradera.meetfriendsuser.ui.im.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dradera.meetfriendsuser.MFUApplication;
import com.dradera.meetfriendsuser.R;
import com.dradera.meetfriendsuser.base.BaseActivity;
import com.dradera.meetfriendsuser.net.BaseResponse;
import com.dradera.meetfriendsuser.ui.im.bean.GroupNoticeBean;
import com.dradera.meetfriendsuser.ui.im.presenter.ImPresenter;
import com.dradera.meetfriendsuser.ui.im.viewer.IEditNoticeViewer;

import org.greenrobot.eventbus.EventBus;

public class EditNoticeActivity extends BaseActivity implements IEditNoticeViewer {


    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.notice_et)
    EditText noticeEt;
    @BindView(R.id.delete_notice_tv)
    TextView deleteNoticeTv;
    private int type;
    private String noticeId;
    private String groupId;

    /**
     * The three extras use the same keys that initView reads; type 1 writes a new notice for
     * groupId, 2 edits or deletes noticeId, and any other value only displays it.
     */
    public static Intent GoToIntent(Context context, int type, String noticeId, String groupId) {
        Intent intent = new Intent(context, EditNoticeActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("noticeId", noticeId);
        intent.putExtra("groupId", groupId);
        return intent;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_edit_notice;
    }

    @Override
    public void initView() {
        // A missing type extra defaults to 0, which falls into the read-only branch.
        type = getIntent().getIntExtra("type", 0);
        noticeId = getIntent().getStringExtra("noticeId");
        groupId = getIntent().getStringExtra("groupId");

        if (type == 1) {
            tvRight.setText("发布");
            tvTitle.setText("写公告");
        } else if (type == 2) {
            tvRight.setText("保存");
            deleteNoticeTv.setVisibility(View.VISIBLE);
            tvTitle.setText("公告详情");
            getData();
        } else {
            // Read-only mode disables the field, shows no delete option and leaves the right
            // button with its layout text.
            noticeEt.setEnabled(false);
            tvTitle.setText("公告详情");
            getData();
        }
    }

    public void getData() {
        showLoading();
        ImPresenter.getInstance().getGroupNoticeDetail(noticeId, MFUApplication.getInstance().getUid(), this);
    }

    @OnClick({R.id.tv_left, R.id.tv_right, R.id.delete_notice_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.tv_right:
                // Empty text stops here with a toast before any request; type 1 adds the notice to
                // groupId, and every other type takes the edit path with noticeId.
                String content = noticeEt.getText().toString();
                if (TextUtils.isEmpty(content)) {
                    showToast("请输入公告内容");
                    return;
                }
                showLoading();
                if (type == 1) {
                    ImPresenter.getInstance().addGroupNotice(MFUApplication.getInstance().getUid(),
                            groupId, content, this);
                } else {
                    ImPresenter.getInstance().editGroupNotice(MFUApplication.getInstance().getUid(),
                            noticeId, content, this);
                }
                break;
            case R.id.delete_notice_tv:
                showLoading();
                ImPresenter.getInstance().deleteGroupNotice(MFUApplication.getInstance().getUid(),
                        noticeId, this);
                break;
        }
    }

    @Override
    public void getGroupNoticeDetailSuccess(GroupNoticeBean bean) {
        hideLoading();
        // Fills the field with the server copy, replacing anything typed so far.
        noticeEt.setText(bean.getContent());
    }

    @Override
    public void addGroupNoticeSuccess(String result) {
        hideLoading();
        // The empty bean carries no data; it only tells subscribers, such as GroupDetailActivity,
        // to fetch again.
        EventBus.getDefault().post(new GroupNoticeBean());
        finish();
    }

    @Override
    public void editGroupNoticeSuccess(String result) {
        hideLoading();
        // After saving, the screen stays open and reloads the text from the server; the list
        // behind it reloads on the event.
        EventBus.getDefault().post(new GroupNoticeBean());
        getData();
    }

    @Override
    public void deleteGroupNoticeSuccess(String result) {
        hideLoading();
        EventBus.getDefault().post(new GroupNoticeBean());
        finish();
    }

    @Override
    public void onError(BaseResponse response) {
        hideLoading();
        showToast(response.getMsg());
    }
}
