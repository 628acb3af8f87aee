package com.dradera.meetfriendsuser.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * Navigation to an order's place. Baidu's navigation engine is not part of this build, so route
 * and guidance are left to the device's map app: initBaiduNaviManager remembers where to go, and
 * initNavi hands that destination to the map app.
 */
public class NavigationUtil {

    private static NavigationUtil instance;

    private Activity activity;
    private double longitude;
    private double latitude;

    public static synchronized NavigationUtil getInstance() {
        if (instance == null) {
            instance = new NavigationUtil();
        }
        return instance;
    }

    public void initBaiduNaviManager(Activity activity, double longitude, double latitude) {
        this.activity = activity;
        this.longitude = longitude;
        this.latitude = latitude;
    }

    public void initNavi() {
        Uri destination = Uri.parse("geo:" + latitude + "," + longitude + "?q=" + latitude + "," + longitude);
        activity.startActivity(new Intent(Intent.ACTION_VIEW, destination));
    }
}
