/*
 * Sets up the process-wide services once, at start: the activity tracker, the request client with
 * its server address and a handler for a session ended by a sign-in elsewhere, the saved token,
 * the chat helper and crash logging. The signed-in state lives in SpUtils under keys such as uid
 * and token. getUid and setToken read that state, and logout clears it.
 */
package com.dradera.meetfriendsuser;

import android.app.Application;
import android.content.Intent;

import com.dradera.meetfriendsuser.base.MFActivityManager;
import com.dradera.meetfriendsuser.config.UrlConfig;
import com.dradera.meetfriendsuser.net.RequestManager;
import com.dradera.meetfriendsuser.ui.im.help.MFUHelper;
import com.dradera.meetfriendsuser.ui.login.activity.LoginRegisteredActivity;
import com.dradera.meetfriendsuser.utils.CrashLogManager;
import com.dradera.meetfriendsuser.utils.SpUtils;
import com.umeng.analytics.MobclickAgent;

public class MFUApplication extends Application {

    /**
     * Set first in onCreate, so getInstance returns null only before the application object has
     * been created.
     */
    private static MFUApplication instance;

    private String tag = "";

    public static MFUApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Registered before any activity is created, so the tracker sees every activity from the
        // first one on.
        registerActivityLifecycleCallbacks(MFActivityManager.getInstance());
        // The system property "mfu.baseUrl" points the app at another server (the local one in tests and the start).
        RequestManager.getInstance().init(System.getProperty("mfu.baseUrl", UrlConfig.BASE_URL), new RequestManager.OnOtherLoginListener() {
            @Override
            public void onOtherLogin() {
                // Clears the local session first, so the login screen opens signed out. NEW_TASK
                // is needed because the start comes from the application context, and CLEAR_TASK
                // closes every screen of the old session.
                logout();
                startActivity(new Intent(instance, LoginRegisteredActivity.class)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            }
        });
        // Runs after init so the client holds the saved token, which is empty when nobody is
        // signed in.
        setToken();
        MFUHelper.getInstance().init(this);
        CrashLogManager.getInstance().init();
    }

    public String getUid() {
        // Returns an empty string, not null, when nobody is signed in, so callers test isEmpty.
        return SpUtils.getString("uid", "");
    }

    public void setToken() {
        RequestManager.getInstance().setToken(SpUtils.getString("token", ""));
    }

    /**
     * The push alias of this device: the phone of the signed-in user, "" when signed out.
     */
    public void setTag(String tag) {
        this.tag = tag;
    }

    // Logged in elsewhere: the same local clean-up as SettingActivity's logout.
    private void logout() {
        SpUtils.remove("uid");
        SpUtils.remove("token");
        SpUtils.remove("user_head");
        SpUtils.remove("latitude");
        SpUtils.remove("longitude");
        SpUtils.remove("area_id");
        SpUtils.remove("x");
        SpUtils.remove("y");
        setTag("");
        MFUHelper.getInstance().setUid("");
        MobclickAgent.onProfileSignOff();
    }
}
