/*
 * Shows the detail of a single friends-circle post and lets the user like it or comment on it.
 * initView registers with EventBus, reads the post id from the intent, shows the loading indicator
 * and asks CirclePresenter for the detail. The presenter answers through
 * getCircleFriendsDetailSuccess or onError. A successful answer is stored in circleFriendBean,
 * which the click handlers and the operation popup read. A like, a comment or any
 * CircleFriendsDetailEvent calls getData again, so every refresh redraws through the same success
 * callback. Registration in initView is paired with unregistration in onDestroy.
 */
package com.dradera.meetfriendsuser.ui.circlefriends.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dradera.meetfriendsuser.MFUApplication;
import com.dradera.meetfriendsuser.R;
import com.dradera.meetfriendsuser.base.BaseActivity;
import com.dradera.meetfriendsuser.common.ImageShowHelper;
import com.dradera.meetfriendsuser.common.InputPopup;
import com.dradera.meetfriendsuser.common.OperationPopup;
import com.dradera.meetfriendsuser.net.BaseResponse;
import com.dradera.meetfriendsuser.ui.circlefriends.adapter.OtherCommentAdapter;
import com.dradera.meetfriendsuser.ui.circlefriends.adapter.PhotoAdapter;
import com.dradera.meetfriendsuser.ui.circlefriends.bean.CircleFriendBean;
import com.dradera.meetfriendsuser.ui.circlefriends.bean.CircleFriendsDetailEvent;
import com.dradera.meetfriendsuser.ui.circlefriends.presenter.CirclePresenter;
import com.dradera.meetfriendsuser.ui.circlefriends.viewer.ICircleFriendsDetailViewer;
import com.dradera.meetfriendsuser.ui.circlefriends.viewer.ICommentViewer;
import com.dradera.meetfriendsuser.ui.circlefriends.viewer.IZanViewer;
import com.dradera.meetfriendsuser.ui.login.activity.LoginActivity;
import com.dradera.meetfriendsuser.ui.nearby.activity.PersonHomeActivity;
import com.dradera.meetfriendsuser.utils.GlideUtils;
import com.dradera.meetfriendsuser.utils.ToastUtil;
import com.dradera.meetfriendsuser.widget.NoScrollGridView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CircleFriendsActivity extends BaseActivity implements ICircleFriendsDetailViewer {


    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.photo_iv)
    ImageView photoIv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.content_tv)
    TextView contentTv;
    @BindView(R.id.photo_gv)
    NoScrollGridView photoGv;
    @BindView(R.id.time_tv)
    TextView timeTv;
    @BindView(R.id.address_tv)
    TextView addressTv;
    @BindView(R.id.operation_iv)
    ImageView operationIv;
    @BindView(R.id.praise_tv)
    TextView praiseTv;
    @BindView(R.id.praise_layout)
    LinearLayout praiseLayout;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.comment_rv)
    RecyclerView commentRv;
    @BindView(R.id.unfold_layout)
    LinearLayout unfoldLayout;
    @BindView(R.id.lin_view)
    View linView;
    /**
     * Read once in initView and sent unchanged by every getData call.
     */
    private String circleFriendsId;
    /**
     * Null until the first successful load, and the photo and operation click handlers return
     * early while it is null; each reload replaces it.
     */
    private CircleFriendBean circleFriendBean;
    @Override
    public void initView() {
        // Registered before the first request, so an event posted while the detail is loading
        // still triggers a reload.
        EventBus.getDefault().register(this);
        tvTitle.setText("详情");
        circleFriendsId = getIntent().getStringExtra("circle_friends_id");
        showLoading();
        getData();
    }

    /**
     * Reads the current uid from the application on every call, so the uid sent can differ between
     * the first load and later refreshes, for example after a login. Refreshes after a like or
     * comment do not call showLoading, but the success and error callbacks still call hideLoading.
     */
    public void getData() {
        CirclePresenter.getInstance().getCircleFriendDetail(circleFriendsId, MFUApplication.getInstance().getUid(), this);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_circle_friends;
    }

    @OnClick({R.id.tv_left, R.id.photo_iv, R.id.operation_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.photo_iv:
                // Nothing to open until the post has loaded.
                if (circleFriendBean == null) {
                    return;
                }
                // Opens the author's home page using the userhome_id of the loaded post.
                startActivity(new Intent(this, PersonHomeActivity.class).putExtra("personId", circleFriendBean.getUserhome_id()));
                break;
            case R.id.operation_iv:
                // An empty uid means no user is logged in, so the login screen opens instead of
                // the popup. This check comes before the null-bean check, so it applies even
                // before the post has loaded.
                if (TextUtils.isEmpty(MFUApplication.getInstance().getUid())) {
                    startActivity(new Intent(this, LoginActivity.class));
                    return;
                }
                if (circleFriendBean == null) {
                    return;
                }
                // The popup is anchored at linView rather than at the tapped icon.
                showOperation(linView, circleFriendBean);
                break;
            default:
                break;
        }
    }

    /**
     * Builds the popup's first label from if_give, which must be non-null: "1" selects the cancel
     * label, anything else the like label. Position 1 toggles the like and position 2 opens the
     * comment input; other positions do nothing. Both actions use the bean captured when the popup
     * opened, not a bean loaded later.
     */
    public void showOperation(View view, final CircleFriendBean bean) {
        new OperationPopup(this, bean.getIf_give().equals("1") ? "取消" : "点赞", new OperationPopup.OnChooseTabListener() {
            @Override
            public void chooseTab(int position) {
                switch (position) {
                    case 1:
                        CirclePresenter.getInstance().sendZan(MFUApplication.getInstance().getUid(), bean.getId(),
                                bean.getIf_give().equals("1") ? "0" : "1", new IZanViewer() {
                                    @Override
                                    public void zanSuccess(String msg) {
                                        getData();
                                    }

                                    @Override
                                    public void onError(BaseResponse response) {
                                        ToastUtil.showToastApplication(response.getMsg());
                                    }
                                });
                        break;
                    case 2:
                        // The comment is sent only when the user confirms the input. Nothing in
                        // this method rejects empty text.
                        InputPopup inputPopup = new InputPopup(CircleFriendsActivity.this, "请输入评论...");
                        inputPopup.setOnInputComfirmListener(new InputPopup.OnInputComfirmListener() {
                            @Override
                            public void onInputComfirm(String content) {
                                CirclePresenter.getInstance().sendComment(MFUApplication.getInstance().getUid(), bean.getId(),
                                        content, "", new ICommentViewer() {
                                            @Override
                                            public void commentSuccess(String msg) {
                                                // Reloads so that the new comment appears in the
                                                // list.
                                                getData();
                                            }

                                            @Override
                                            public void onError(BaseResponse response) {
                                                ToastUtil.showToastApplication(response.getMsg());
                                            }
                                        });
                            }
                        });
                        // The input popup opens at the same anchor as the operation popup.
                        inputPopup.show(view);
                        break;
                }
            }
        }).show(view);
    }

    /**
     * 获取朋友圈详情成功
     */
    @Override
    public void getCircleFriendsDetailSuccess(final CircleFriendBean bean) {
        // hideLoading runs before the null check, so a null result still dismisses the indicator
        // and leaves the earlier content unchanged.
        hideLoading();
        if (bean == null) {
            return;
        }
        circleFriendBean = bean;
        GlideUtils.setImageCircle(bean.getUser_image(), photoIv);
        if (TextUtils.isEmpty(bean.getUser_name())) {
            titleTv.setVisibility(View.GONE);
        } else {
            titleTv.setText(bean.getUser_name());
            titleTv.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(bean.getName())) {
            contentTv.setVisibility(View.GONE);
        } else {
            contentTv.setVisibility(View.VISIBLE);
            contentTv.setText(bean.getName());
        }
        addressTv.setText(bean.getAddress());
        // The grid adapter and its item listener are set only while the grid has no adapter. Later
        // reloads therefore keep the first load's images and the first bean's image list for the
        // viewer.
        if (photoGv.getAdapter() == null) {
            if (bean.getImages() == null || bean.getImages().size() == 0) {

                photoGv.setVisibility(View.GONE);
            } else {
                photoGv.setVisibility(View.VISIBLE);
                photoGv.setAdapter(new PhotoAdapter(this, bean.getImages()));
                photoGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        // Opens the image viewer on the full image list, starting at the tapped
                        // index.
                        new ImageShowHelper(CircleFriendsActivity.this).showImageUrls(bean.getImages(), i);
                    }
                });
            }
        }

        timeTv.setText(bean.getCreatetime());
        StringBuffer stringBuffer = new StringBuffer();
        // Joins liker names with commas, and getGivelike_list must be non-null. The separator is
        // added only when i < size-1, so the names A, B and C give "A,B,C" with no trailing comma,
        // and an empty list gives "".
        for (int i = 0; i < bean.getGivelike_list().size(); i++) {
            stringBuffer.append(bean.getGivelike_list().get(i).getUserhome_name());
            if (i < bean.getGivelike_list().size() - 1) {
                stringBuffer.append(",");
            }
        }
        praiseTv.setText(stringBuffer.toString());
        // A new layout manager and adapter are set on every load, so a refresh fully replaces the
        // comment list.
        commentRv.setLayoutManager(new LinearLayoutManager(CircleFriendsActivity.this));
        commentRv.setAdapter(new OtherCommentAdapter(CircleFriendsActivity.this, bean.getComments_list(), bean.getId()));

        // When there are both likes and comments, the divider and all three sections are shown and
        // the method returns. Otherwise the divider is hidden and each section's visibility is set
        // separately below.
        if (TextUtils.isEmpty(stringBuffer.toString()) || bean.getComments_list() == null ||
                bean.getComments_list().size() <= 0) {

            line.setVisibility(View.GONE);

        } else {
            line.setVisibility(View.VISIBLE);
            praiseLayout.setVisibility(View.VISIBLE);
            commentRv.setVisibility(View.VISIBLE);
            unfoldLayout.setVisibility(View.VISIBLE);
            return;
        }


        // This point is reached only when likes, comments or both are missing. The unfold area is
        // hidden only when both are missing. For example, likes "A" with no comments keeps the
        // unfold and praise areas visible and hides the comment list.
        if (TextUtils.isEmpty(stringBuffer.toString()) && (bean.getComments_list() == null ||
                bean.getComments_list().size() == 0)) {
            unfoldLayout.setVisibility(View.GONE);
        } else {
            unfoldLayout.setVisibility(View.VISIBLE);
        }

        if (TextUtils.isEmpty(stringBuffer.toString())) {
            praiseLayout.setVisibility(View.GONE);
        } else {
            praiseLayout.setVisibility(View.VISIBLE);
        }

        if (bean.getComments_list() == null || bean.getComments_list().size() == 0) {
            commentRv.setVisibility(View.GONE);

        } else {
            commentRv.setVisibility(View.VISIBLE);
        }


    }

    /**
     * Any posted CircleFriendsDetailEvent reloads the detail. It is delivered on the main thread
     * because the reload ends in view updates.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void CircleFriendsDetailBusEvent(CircleFriendsDetailEvent circleFriendsDetailEvent) {
        getData();
    }

    @Override
    public void onError(BaseResponse response) {
        // The loading indicator is hidden and the server message is shown, while any content
        // already displayed stays as it was.
        hideLoading();
        showToast(response.getMsg());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here balances the register call in initView, so the bus keeps no reference
        // to the finished activity.
        EventBus.getDefault().unregister(this);
    }
}
