package com.dradera.meetfriendsuser.utils;

import android.os.SystemClock;

/**
 * Drops a click that comes too soon after the last accepted one.
 */
public class NoDoubleClickUtil {

    private static final long MIN_CLICK_DELAY_TIME = 1000;
    private static long lastClickTime = -MIN_CLICK_DELAY_TIME;

    public static boolean isFastClick() {
        long time = SystemClock.elapsedRealtime();
        // A clock behind the last click (a fresh process clock) means no recent click.
        if (time >= lastClickTime && time - lastClickTime < MIN_CLICK_DELAY_TIME) {
            return true;
        }
        lastClickTime = time;
        return false;
    }
}
