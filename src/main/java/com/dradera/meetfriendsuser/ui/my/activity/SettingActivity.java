/*
 * Settings screen that shows and clears the cache size and logs the user out. When the stored
 * check_state value is "1" it also offers account deletion behind a confirmation dialog. Logout
 * and a successful deletion run the same sequence: remove session and location keys from SpUtils,
 * clear the application tag and the IM helper's uid, sign off the analytics profile, then open
 * LoginRegisteredActivity and finish. Deletion goes through MyPresenter, which answers through
 * onDeleteAccountSuccess or onError.
 */
package com.dradera.meetfriendsuser.ui.my.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;
import com.dradera.meetfriendsuser.MFUApplication;
import com.dradera.meetfriendsuser.R;
import com.dradera.meetfriendsuser.base.BaseActivity;
import com.dradera.meetfriendsuser.common.DialogHint;
import com.dradera.meetfriendsuser.net.BaseResponse;
import com.dradera.meetfriendsuser.ui.im.help.MFUHelper;
import com.dradera.meetfriendsuser.ui.login.activity.LoginRegisteredActivity;
import com.dradera.meetfriendsuser.ui.my.presenter.MyPresenter;
import com.dradera.meetfriendsuser.ui.my.viewer.IDeleteAccountViewer;
import com.dradera.meetfriendsuser.utils.CacheUtils;
import com.dradera.meetfriendsuser.utils.SpUtils;

public class SettingActivity extends BaseActivity implements IDeleteAccountViewer {

    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.cache_tv)
    TextView cacheTv;
    @BindView(R.id.cache_layout)
    RelativeLayout cacheLayout;
    @BindView(R.id.logout_tv)
    TextView logoutTv;
    @BindView(R.id.logoff_tv)
    TextView logoffTv;

    /**
     * Latest confirmation dialog, replaced on every logoff tap. It is kept so
     * onDeleteAccountSuccess can dismiss it.
     */
    private DialogHint dialogHint;


    @Override
    public void initView() {
        tvTitle.setText("设置");

        // The size is read once here; only the clear branch refreshes it later.
        cacheTv.setText(CacheUtils.getTotalCacheSize(SettingActivity.this));

        //为true时再显示注销账号
        if (SpUtils.getString("check_state", "").equals("1")) {
            logoffTv.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.tv_left, R.id.cache_layout, R.id.logout_tv, R.id.logoff_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.cache_layout:
                // Clears first, then recomputes, so the label shows what remains after clearing.
                CacheUtils.clearAllCache(SettingActivity.this);
                cacheTv.setText(CacheUtils.getTotalCacheSize(SettingActivity.this));
                break;
            case R.id.logout_tv:

                // Removes uid and token plus the stored avatar and location keys. user_name and
                // phone stay in SpUtils.
                SpUtils.remove("uid");
                SpUtils.remove("token");
                SpUtils.remove("user_head");

                SpUtils.remove("latitude");
                SpUtils.remove("longitude");
                SpUtils.remove("area_id");
                SpUtils.remove("x");
                SpUtils.remove("y");

                MFUApplication.getInstance().setTag("");
                //IM登出
                MFUHelper.getInstance().setUid("");
                //友盟统计账号
                MobclickAgent.onProfileSignOff();

            //登录注册页
            startActivity(new Intent(SettingActivity.this, LoginRegisteredActivity.class));
            finish();
            break;
            case R.id.logoff_tv:
                DialogHint.Builder builder = new DialogHint.Builder(SettingActivity.this);
            builder.setMessage("确定注销此账号吗?");
            // The positive button shows the loader and starts the delete request; its result
            // arrives in onDeleteAccountSuccess or onError.
            builder.setPositiveButton("确定",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            showLoading();
                            MyPresenter.getInstance().onDeleteAccount(SettingActivity.this);
                        }
                    });
            builder.setNegativeButton("取消",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
            // Each tap builds a new dialog and overwrites the reference to any earlier one.
            dialogHint = builder.create();
            dialogHint.show();
            break;
            default:
                break;
        }
    }

    @Override
    public void onDeleteAccountSuccess() {
        hideLoading();
        if (null != dialogHint) {
            dialogHint.dismiss();
        }
        showToast("注销成功");

                SpUtils.remove("uid");
                SpUtils.remove("token");
                SpUtils.remove("user_head");

                SpUtils.remove("latitude");
                SpUtils.remove("longitude");
                SpUtils.remove("area_id");
                SpUtils.remove("x");
                SpUtils.remove("y");

                MFUApplication.getInstance().setTag("");
                //IM登出
                MFUHelper.getInstance().setUid("");
                //友盟统计账号
                MobclickAgent.onProfileSignOff();

            //登录注册页
            startActivity(new Intent(SettingActivity.this, LoginRegisteredActivity.class));
            finish();
        }

    @Override
    public void onError(BaseResponse response) {
        // The user stays signed in and the dialog is left as it is. Only the loader hides and the
        // server's message is shown.
        hideLoading();
        showToast(response.getMsg());
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_setting;
    }

}
