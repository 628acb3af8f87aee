// Stand-in for EaseUI's com.hyphenate.easeui.EaseUI: starts the IM client and keeps the user profile provider and the notifier.
package com.hyphenate.easeui;

import android.content.Context;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMOptions;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.model.EaseNotifier;

/**
 * init re-initialises the client and replaces the notifier on every call and always returns true,
 * whereas EaseUI initialises only once per process.
 */
public class EaseUI {

    private static final EaseUI instance = new EaseUI();

    private EaseUserProfileProvider userProvider;
    private EaseNotifier notifier;

    public interface EaseUserProfileProvider {
        EaseUser getUser(String username);
    }

    public static EaseUI getInstance() {
        return instance;
    }

    public boolean init(Context context, EMOptions options) {
        EMClient.getInstance().init(context, options);
        notifier = new EaseNotifier(context);
        return true;
    }

    public void setUserProfileProvider(EaseUserProfileProvider userProvider) {
        this.userProvider = userProvider;
    }

    public EaseUserProfileProvider getUserProfileProvider() {
        return userProvider;
    }

    public EaseNotifier getNotifier() {
        return notifier;
    }
}
