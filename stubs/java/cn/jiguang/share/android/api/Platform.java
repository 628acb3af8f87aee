// Stand-in for JiGuang JShare's cn.jiguang.share.android.api.Platform: the platform a share or sign-in went to.
package cn.jiguang.share.android.api;

public class Platform {
    public static final int ACTION_USER_INFO = 8;
    public static final int ACTION_SHARE = 9;

    private final String name;

    public Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
