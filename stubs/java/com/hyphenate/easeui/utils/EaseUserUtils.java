// Stand-in for EaseUI's com.hyphenate.easeui.utils.EaseUserUtils: name and avatar of an id from the app's profile provider.
package com.hyphenate.easeui.utils;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.hyphenate.easeui.EaseUI;
import com.hyphenate.easeui.domain.EaseUser;

public class EaseUserUtils {

    public static EaseUser getUserInfo(String username) {
        EaseUI.EaseUserProfileProvider provider = EaseUI.getInstance().getUserProfileProvider();
        return provider == null ? null : provider.getUser(username);
    }

    /** The nickname, or the id when there is none. */
    public static void setUserNick(String username, TextView textView) {
        EaseUser user = getUserInfo(username);
        textView.setText(user != null && user.getNickname() != null ? user.getNickname() : username);
    }

    public static void setUserAvatar(String username, ImageView imageView) {
        EaseUser user = getUserInfo(username);
        setAvatar(user == null ? null : user.getAvatar(), imageView);
    }

    public static void setAvatar(String url, ImageView imageView) {
        if (url != null && !url.isEmpty()) {
            Glide.with(imageView).load(url).into(imageView);
        }
    }
}
