// Stand-in for Umeng analytics' com.umeng.analytics.MobclickAgent: a no-op (nothing is reported).
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {
    public static void onProfileSignIn(String id) {
    }

    public static void onProfileSignIn(String provider, String id) {
    }

    public static void onProfileSignOff() {
    }

    public static void reportError(Context context, Throwable error) {
    }
}
