package com.dradera.meetfriendsuser.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

/**
 * Shown when no location fix could be had: offers the system location settings.
 */
public class SettingLocDialog {

    /**
     * Request code of the location settings screen; the home tab locates again when it returns.
     */
    private static final int REQUEST_LOCATION_SETTINGS = 888;

    public static void showLocDialog(final Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle("提示")
                .setMessage("定位失败，请打开定位服务后重试")
                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        activity.startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), REQUEST_LOCATION_SETTINGS);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }
}
