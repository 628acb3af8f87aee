package com.dradera.meetfriendsuser.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.dradera.meetfriendsuser.MFUApplication;

/**
 * Toasts on the application context, so they outlive the screen that asked for them.
 */
public class ToastUtil {

    /**
     * May be called from any thread: the toast is always shown on the main looper.
     */
    public static void showToastApplication(final String msg) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(MFUApplication.getInstance(), msg, Toast.LENGTH_SHORT).show();
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(MFUApplication.getInstance(), msg, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
}
