/*
 * Bottom-anchored, full-width action sheet about another user, identified by uid, offering report,
 * follow/unfollow and cancel. onCreate lays out the window and chooses the follow button text from
 * isFriends, where "1" means currently followed. ButterKnife routes the three clicks to onClick.
 * Reporting collects a reason through InputDialog and sends it with the current user's id via
 * ImPresenter, showing the shared DialogLoadingUtil spinner meanwhile. Following toggles the state
 * through NearbyPresenter and, on success, tells the listener the new state and writes it into the
 * local UserTable row.
 */
package com.dradera.meetfriendsuser.common;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dradera.meetfriendsuser.MFUApplication;
import com.dradera.meetfriendsuser.R;
import com.dradera.meetfriendsuser.net.BaseResponse;
import com.dradera.meetfriendsuser.ui.im.db.UserTable;
import com.dradera.meetfriendsuser.ui.im.presenter.ImPresenter;
import com.dradera.meetfriendsuser.ui.im.viewer.IReportUserViewer;
import com.dradera.meetfriendsuser.ui.login.bean.UserInfo;
import com.dradera.meetfriendsuser.ui.nearby.presenter.NearbyPresenter;
import com.dradera.meetfriendsuser.ui.nearby.viewer.IFocusOrCancelViewer;
import com.dradera.meetfriendsuser.utils.ToastUtil;
import com.dradera.meetfriendsuser.utils.Utils;

public class DialogChat extends Dialog {
    /**
     * isFriends is only ever compared to "1", so any other value, including "0", counts as not
     * followed.
     */
    private String uid, isFriends;
    private Context mContext;

    public void setOnFocusOrCancelSuccessListener(OnFocusOrCancelSuccessListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the new follow state ("0" or "1") after a successful toggle. It is called without a
     * null check, so it must be set before the user taps the follow button.
     */
    public OnFocusOrCancelSuccessListener listener;
    public interface OnFocusOrCancelSuccessListener{
        void OnFocusOrCancelSuccessListener(String isFriends);
    }

    @BindView(R.id.report_tv)
    TextView reportTv;
    @BindView(R.id.delete_friend_tv)
    TextView deleteFriendTv;
    @BindView(R.id.cancle_tv)
    TextView cancleTv;

    /**
     * themeResId styles the dialog, uid is the other user, and isFriends is that user's current
     * follow state as the caller sees it.
     */
    public DialogChat(@NonNull Context context, int themeResId, String uid, String isFriends) {
        super(context, themeResId);
        this.mContext = context;
        this.uid = uid;
        this.isFriends = isFriends;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_chat);
        // Binding has to come after setContentView, because DialogChat_ViewBinding searches the
        // window's decor view for the three text views.
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        // Bottom gravity with y 0 and MATCH_PARENT width pins the sheet flush to the bottom edge
        // of the screen, across its full width.
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.y = 0;
        window.setAttributes(params);
        // Example: isFriends "1" shows the unfollow text, so a tap sends "0". "0" shows the follow
        // text, so a tap sends "1".
        if (isFriends.equals("1")) {
            deleteFriendTv.setText("取消关注");
        } else {
            deleteFriendTv.setText("关注");
        }

    }

    @OnClick({R.id.report_tv, R.id.delete_friend_tv, R.id.cancle_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.report_tv:
                // The height is converted from dp to px here because InputDialog applies its
                // height argument as raw pixels.
                final InputDialog dialog = new InputDialog(mContext, "举报原因", Utils.dpToPx(120));
                dialog.show();
                dialog.setOnInputComfirmListener(new InputDialog.OnInputComfirmListener() {
                    @Override
                    public void onInputComfirm(String content) {
                        // The spinner is created cancelable, and both callbacks below dismiss it
                        // before showing their toast and closing the input dialog.
                        DialogLoadingUtil.showDialog(mContext, true);
                        ImPresenter.getInstance().reportUser(MFUApplication.getInstance().getUid(), uid,
                                content, new IReportUserViewer() {
                                    @Override
                                    public void onError(BaseResponse baseResponse) {
                                        DialogLoadingUtil.dismissDialog();
                                        ToastUtil.showToastApplication("举报失败");

                                        dialog.hide();
                                    }

                                    @Override
                                    public void reportUserSuccess(String result) {
                                        DialogLoadingUtil.dismissDialog();
                                        ToastUtil.showToastApplication("举报成功");
                                        dialog.hide();

                                    }
                                });
                    }
                });
                // This sheet closes as soon as the input dialog opens. The report callbacks use
                // only the captured input dialog, uid and mContext, so they still work after this
                // dismissal.
                dismiss();
                break;
            case R.id.delete_friend_tv:
                // The requested state is the inverse of isFriends. The field itself is never
                // changed, so the same inverse expression yields the new state again in the
                // success callback.
                NearbyPresenter.getInstance().focusOrCancel(MFUApplication.getInstance().getUid(), uid, isFriends.equals("1") ? "0" : "1",  // 当前是状态1则本次操作为取消关注0；反之
                        new IFocusOrCancelViewer() {
                            @Override
                            public void onError(BaseResponse baseResponse) {

                            }

                            @Override
                            public void focusOrCancelSuccess(String result) {
                                listener.OnFocusOrCancelSuccessListener(isFriends.equals("1") ? "0" : "1");
                                // 刷新本地数据
                                UserTable userTable = new UserTable();
                                // Reads the cached row for uid, sets its isFriends to the new
                                // state, and writes it back with insert, so later local reads see
                                // the toggle.
                                UserInfo userInfo = userTable.getUserById(uid);  // 获取本地数据
                                userInfo.setIsFriends(isFriends.equals("1") ? "0" : "1");  //  更新isFriends状态
                                userTable.insert(userInfo); // 写入数据库
                                dismiss();

                            }
                        });
                break;
            case R.id.cancle_tv:
                dismiss();
                break;
        }
    }
}
