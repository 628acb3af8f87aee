/*
 * Lets the user send a request to join the group named by the "groupId" extra, along with a short
 * introduction. initView reads the extras and starts a background fetch of the group. Pressing
 * send first calls the IM join request off the UI thread and, only when it succeeds, records the
 * request with NearbyPresenter on the UI thread. Success opens JoinSuccessActivity and closes this
 * screen, while a failure at either step hides the loading indicator and shows a toast.
 */
package com.dradera.meetfriendsuser.ui.nearby.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.exceptions.HyphenateException;
import com.dradera.meetfriendsuser.MFUApplication;
import com.dradera.meetfriendsuser.R;
import com.dradera.meetfriendsuser.base.BaseActivity;
import com.dradera.meetfriendsuser.net.BaseResponse;
import com.dradera.meetfriendsuser.ui.nearby.presenter.NearbyPresenter;
import com.dradera.meetfriendsuser.ui.nearby.viewer.IJoinGroupViewer;

/**
 *  加入群聊界面
 */
public class JoinGroupActivity extends BaseActivity implements IJoinGroupViewer {
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.introduce_et)
    EditText introduceEt;
    @BindView(R.id.delete_tv)
    ImageView deleteTv;
    /**
     * Both come from the intent extras set by GroupLocationDetailActivity; groupId is used for
     * every request.
     */
    private String groupId, id;
    private EMGroup group;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_join_group;
    }

    @Override
    public void initView() {
        // Title and send label are set in code on the shared title bar.
        tvTitle.setText("申请加群");
        tvRight.setText("发送");
        groupId = getIntent().getStringExtra("groupId");
        id = getIntent().getStringExtra("id");

        new Thread(new Runnable() {
            @Override
            public void run() {
                // The fetch blocks, so it runs on this thread and only its result is posted to the
                // UI thread. A failed group fetch is only logged, and group stays null.
                try {
                    final EMGroup fetched = EMClient.getInstance().groupManager().getGroupFromServer(groupId);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            group = fetched;
                        }
                    });
                } catch (HyphenateException e) {
                    e.printStackTrace();
                }
            }
        }).start();

    }

    @OnClick({R.id.tv_left, R.id.tv_right,R.id.delete_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.delete_tv:
                // Clears the introduction field.
                introduceEt.setText("");
                break;
            case R.id.tv_left:
                finish();
                break;
            case R.id.tv_right:
                // Read on the UI thread and made final so the worker thread can use it.
                final String introduce = introduceEt.getText().toString();

                // TextUtils.isEmpty rejects only null or "", so an introduction of spaces still
                // passes.
                if (TextUtils.isEmpty(introduce)) {
                    showToast("请输入个人介绍");
                    return;
                }
                // The loading indicator stays until joinAddGroupSuccess, onError or the IM failure
                // branch hides it.
                showLoading();
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Blocks until the IM server answers; if it throws, the server call
                            // below is skipped.
                            EMClient.getInstance().groupManager().applyJoinToGroup(groupId,introduce);
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Reports the request to the app server, which answers through
                                    // joinAddGroupSuccess or onError on this activity.
                                    NearbyPresenter.getInstance().joinAddGroup(MFUApplication.getInstance().getUid(),groupId,introduce,JoinGroupActivity.this);
                                }
                            });
                        } catch (final HyphenateException e) {
                            e.printStackTrace();
                            // A refused or failed IM request ends the loading and says why.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    hideLoading();
                                    showToast(e.getMessage());
                                }
                            });
                        }
                    }
                }).start();
                break;
        }
    }

    @Override
    public void onError(BaseResponse baseResponse) {
        // A server-side failure shows the server's message and keeps the screen open for a retry.
        hideLoading();
        showToast(baseResponse.getMsg());
    }

    @Override
    public void joinAddGroupSuccess(String msg) {
        hideLoading();
        // The success screen is opened and this one finished, so going back does not return to the
        // request form.
        startActivity(new Intent(this, JoinSuccessActivity.class));
        finish();
    }
}
