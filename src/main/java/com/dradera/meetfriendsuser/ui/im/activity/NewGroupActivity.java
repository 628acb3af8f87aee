/*
 * Shows a form that creates or edits a group. initView reads the optional "bean" and "groupId"
 * extras, prefills the name and tag when editing, and requests the tag list, which
 * getGroupTagSuccess turns into tappable text views. Submitting checks that a name and a tag are
 * set. An edit goes straight to the server, while a creation first makes the chat group on a
 * background thread and sends its new id with the server request. Success posts an empty GroupBean
 * and closes the screen.
 */
package com.dradera.meetfriendsuser.ui.im.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.chat.EMGroupManager;
import com.hyphenate.exceptions.HyphenateException;
import com.dradera.meetfriendsuser.MFUApplication;
import com.dradera.meetfriendsuser.R;
import com.dradera.meetfriendsuser.base.BaseActivity;
import com.dradera.meetfriendsuser.net.BaseResponse;
import com.dradera.meetfriendsuser.ui.im.bean.GroupBean;
import com.dradera.meetfriendsuser.ui.im.bean.GroupDetailBean;
import com.dradera.meetfriendsuser.ui.im.bean.GroupTagBean;
import com.dradera.meetfriendsuser.ui.im.presenter.ImPresenter;
import com.dradera.meetfriendsuser.ui.im.viewer.INewGroupViewer;
import com.dradera.meetfriendsuser.utils.SpUtils;
import com.dradera.meetfriendsuser.utils.Utils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Creates a group (the chat group first, then the server's record, placed where the user is), or,
 * with the "bean" extra, edits a group's name and tag.
 */
public class NewGroupActivity extends BaseActivity implements INewGroupViewer {
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.group_name_et)
    EditText groupNameEt;
    @BindView(R.id.tag_ll)
    LinearLayout tagLl;
    /**
     * Chat-group id of the group being edited, sent with the edit request; it is unused when
     * creating.
     */
    private String groupId;
    /**
     * Non-null puts the screen into edit mode.
     */
    private GroupDetailBean bean;
    /**
     * Name of the chosen tag; empty means none is chosen, which blocks submission.
     */
    private String table = "";

    @Override
    public int getLayoutRes() {
        return R.layout.activity_new_group;
    }

    @Override
    public void initView() {
        groupId = getIntent().getStringExtra("groupId");
        bean = (GroupDetailBean) getIntent().getSerializableExtra("bean");
        if (bean != null) {
            tvTitle.setText("编辑群资料");
            groupNameEt.setText(bean.getName());
            table = bean.getTable();
        } else {
            tvTitle.setText("创建群聊");
        }
        // Tags are loaded in both modes; in edit mode the prefilled tag is highlighted once they
        // arrive.
        ImPresenter.getInstance().getGroupTag(MFUApplication.getInstance().getUid(), this);
    }

    @OnClick({R.id.tv_left, R.id.tv_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.tv_right:
                // Trimmed so a name of only spaces counts as empty.
                String name = groupNameEt.getText().toString().trim();
                if (name.isEmpty()) {
                    showToast("请输入群名称");
                    return;
                }
                if (table.isEmpty()) {
                    showToast("请选择群标签");
                    return;
                }
                showLoading();
                String uid = MFUApplication.getInstance().getUid();
                if (bean != null) {
                    // The edit passes the record id and the existing chat-group id, with empty
                    // strings for the other fields, and skips the chat SDK.
                    ImPresenter.getInstance().newGroup(bean.getId(), uid, name, "", "", "", "", table, groupId, this);
                    return;
                }
                // createGroup blocks and can throw, so it runs on its own thread and hands each
                // result back with runOnUiThread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        EMGroupManager.EMGroupOptions options = new EMGroupManager.EMGroupOptions();
                        // The group is capped at 2000 members, and others may join only after
                        // approval.
                        options.maxUsers = 2000;
                        options.style = EMGroupManager.EMGroupStyle.EMGroupStylePublicJoinNeedApproval;
                        try {
                            // Created with no invitees, only the current user.
                            EMGroup group = EMClient.getInstance().groupManager().createGroup(name, "", new String[0], "", options);
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // The server record gets an empty id, the stored x and y
                                    // values, and the chat group's new id.
                                    ImPresenter.getInstance().newGroup("", uid, name, "", "", SpUtils.getString("x", ""),
                                            SpUtils.getString("y", ""), table, group.getGroupId(), NewGroupActivity.this);
                                }
                            });
                        } catch (HyphenateException e) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    hideLoading();
                                    showToast("创建失败：" + e.getMessage());
                                }
                            });
                        }
                    }
                }).start();
                break;
        }
    }

    @Override
    public void getGroupTagSuccess(List<GroupTagBean> list) {
        // Cleared first so a repeated reply does not duplicate the tags; a null reply leaves the
        // row empty.
        tagLl.removeAllViews();
        if (list == null) {
            return;
        }
        for (GroupTagBean tag : list) {
            TextView tagTv = new TextView(this);
            tagTv.setText(tag.getName());
            tagTv.setTextSize(15);
            tagTv.setPadding(Utils.dpToPx(15), Utils.dpToPx(12), Utils.dpToPx(15), Utils.dpToPx(12));
            tagTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Selection is by name, so tags sharing a name light up together.
                    table = tag.getName();
                    showTags();
                }
            });
            tagLl.addView(tagTv);
        }
        // Highlights the prefilled tag in edit mode; when creating, nothing matches the empty
        // table.
        showTags();
    }

    /**
     * The chosen tag in blue.
     */
    private void showTags() {
        // Every child is cast to TextView, which holds because getGroupTagSuccess adds only
        // TextViews.
        for (int i = 0; i < tagLl.getChildCount(); i++) {
            TextView tagTv = (TextView) tagLl.getChildAt(i);
            tagTv.setTextColor(getResources().getColor(tagTv.getText().toString().equals(table) ? R.color.color_3997F0 : R.color.color_333333));
        }
    }

    @Override
    public void newGroupSuccess(String msg) {
        hideLoading();
        showToast(msg);
        // Subscribers to GroupBean take this empty instance as a signal to reload.
        EventBus.getDefault().post(new GroupBean());
        finish();
    }

    @Override
    public void onError(BaseResponse response) {
        hideLoading();
        showToast(response.getMsg());
    }
}
