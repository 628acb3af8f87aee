package com.dradera.meetfriendsuser.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.view.WindowManager;

import com.dradera.meetfriendsuser.MFUApplication;

/**
 * Status bar and screen sizes, in pixels.
 */
public class StatusBarUtil {

    /**
     * Height of the system status bar; screens drawn under a translucent status bar pad their
     * title by it.
     */
    public static int statusBarHeight = getStatusBarHeight();

    private static int getStatusBarHeight() {
        Resources res = Resources.getSystem();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    /**
     * Full width of the display, including any system decorations.
     */
    public static int getRealWidth() {
        WindowManager wm = (WindowManager) MFUApplication.getInstance().getSystemService(Context.WINDOW_SERVICE);
        Point size = new Point();
        wm.getDefaultDisplay().getRealSize(size);
        return size.x;
    }
}
