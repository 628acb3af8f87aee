// Stand-in for JiGuang JShare's cn.jiguang.share.android.api.JShareInterface.
// share keeps the parameters (readable through getLastShareParams) and reports success; getUserInfo is a
// sign-in service answering with the user set in the system property "jshare.user.<platform name>"
// ("openid|name|imageUrl"), or an error when none is set. Listeners are called on the main thread.
package cn.jiguang.share.android.api;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

import cn.jiguang.share.android.model.UserInfo;

public class JShareInterface {
    private static volatile String lastSharePlatform;
    private static volatile ShareParams lastShareParams;

    public static void share(String platformName, ShareParams params, PlatActionListener listener) {
        lastSharePlatform = platformName;
        lastShareParams = params;
        Platform platform = new Platform(platformName);
        onMain(() -> listener.onComplete(platform, Platform.ACTION_SHARE, new HashMap<>()));
    }

    public static void getUserInfo(String platformName, AuthListener listener) {
        Platform platform = new Platform(platformName);
        String user = System.getProperty("jshare.user." + platformName);
        if (user == null || user.isEmpty()) {
            onMain(() -> listener.onError(platform, Platform.ACTION_USER_INFO, 1,
                    new IllegalStateException("no " + platformName + " user signed in")));
            return;
        }
        String[] f = user.split("\\|", -1);
        UserInfo info = new UserInfo(f[0], f.length > 1 ? f[1] : "", f.length > 2 ? f[2] : "");
        onMain(() -> listener.onComplete(platform, Platform.ACTION_USER_INFO, info));
    }

    private static void onMain(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    public static String getLastSharePlatform() {
        return lastSharePlatform;
    }

    public static ShareParams getLastShareParams() {
        return lastShareParams;
    }
}
