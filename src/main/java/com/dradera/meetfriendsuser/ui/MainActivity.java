/*
 * Builds the five tab fragments once and swaps them by hiding and showing, so each tab keeps its
 * state after it is first added. A tap on the tab bar maps to the child's index, and the later
 * tabs send a guest to the login screen instead. The screen asks for agreement to the user terms
 * until it is given. It also fetches the audit state for this app's version into SpUtils.
 */
package com.dradera.meetfriendsuser.ui;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.dradera.meetfriendsuser.MFUApplication;
import com.dradera.meetfriendsuser.R;
import com.dradera.meetfriendsuser.base.BaseActivity;
import com.dradera.meetfriendsuser.config.AppConfig;
import com.dradera.meetfriendsuser.net.BaseResponse;
import com.dradera.meetfriendsuser.ui.activity.ActivityFragment;
import com.dradera.meetfriendsuser.ui.circlefriends.CircleFriendsFragment;
import com.dradera.meetfriendsuser.ui.im.ImFragment;
import com.dradera.meetfriendsuser.ui.login.activity.LoginRegisteredActivity;
import com.dradera.meetfriendsuser.ui.login.presenter.LoginPresenter;
import com.dradera.meetfriendsuser.ui.login.viewer.IAuditStateViewer;
import com.dradera.meetfriendsuser.ui.my.MyFragment;
import com.dradera.meetfriendsuser.ui.nearby.NearbyFragment;
import com.dradera.meetfriendsuser.utils.DialogConfirmUtil;
import com.dradera.meetfriendsuser.utils.SpUtils;

/**
 * Hosts the five tabs. Launched singleTask, so a sign-in that starts it again closes the login screens above it.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener, IAuditStateViewer {

    public ActivityFragment activityFragment;
    /**
     * Indexed by tab-bar child position, so the bar's children must come in this order.
     */
    private Fragment[] fragments;
    private LinearLayout tabBar;
    /**
     * Stays -1 until the first showTab, so that first call has nothing to hide.
     */
    private int current = -1;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {
        // Assigned before it is added: its pages register with activityFragment.activityVp when created.
        activityFragment = new ActivityFragment();
        fragments = new Fragment[]{activityFragment, new NearbyFragment(), new CircleFriendsFragment(), new ImFragment(), new MyFragment()};
        tabBar = findViewById(R.id.tab_bar);
        // Every child acts as a tab, and showTab also casts each one to TextView.
        for (int i = 0; i < tabBar.getChildCount(); i++) {
            tabBar.getChildAt(i).setOnClickListener(this);
        }
        showTab(0);
        if (!SpUtils.getBoolean(AppConfig.IS_AGREE, false)) {
            // Declining finishes this activity. Agreeing stores the flag, so the dialog does not
            // show on later launches.
            DialogConfirmUtil.showAgreeConfirm(this, "用户协议和隐私政策", "", "同意", "不同意", true, new DialogConfirmUtil.OnConfirmCallback() {
                @Override
                public void onFail(String message) {
                    finish();
                }

                @Override
                public void onSuccess(String message) {
                    SpUtils.putBoolean(AppConfig.IS_AGREE, true);
                }
            });
        }
        try {
            // The app's version name goes with the request, and the reply arrives in
            // onGetAuditStateSuccess or onError.
            LoginPresenter.getInstance().getAuditState(getPackageManager().getPackageInfo(getPackageName(), 0).versionName, this);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    // The home tab's views (and its permission helper) exist from onStart on.
    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        activityFragment.getLocation();
    }

    @Override
    public void onClick(View v) {
        // Each child of the bar is a tab, so its index is the fragment index.
        int index = tabBar.indexOfChild(v);
        // The feed, messages and my tabs are a signed-in user's.
        if (index >= 2 && MFUApplication.getInstance().getUid().isEmpty()) {
            startActivity(new Intent(this, LoginRegisteredActivity.class));
            return;
        }
        showTab(index);
    }

    private void showTab(int index) {
        // A second tap on the open tab does nothing.
        if (index == current) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (current >= 0) {
            transaction.hide(fragments[current]);
        }
        // Each fragment is added once and afterwards only hidden and shown, so its views and state
        // survive tab switches.
        if (fragments[index].isAdded()) {
            transaction.show(fragments[index]);
        } else {
            transaction.add(R.id.main_content, fragments[index]);
        }
        transaction.commit();
        // Marks only the chosen tab as selected, which drives its selected look.
        for (int i = 0; i < tabBar.getChildCount(); i++) {
            ((TextView) tabBar.getChildAt(i)).setSelected(i == index);
        }
        current = index;
    }

    // The tabs start the album and location settings from this activity: their results go to the tab on show.
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // current is at least 0 here, because initView always shows tab 0 first.
        fragments[current].onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onGetAuditStateSuccess(int if_apple_and) {
        // Stored as text under check_state.
        SpUtils.putString("check_state", String.valueOf(if_apple_and));
    }

    @Override
    public void onError(BaseResponse response) {
    }
}
