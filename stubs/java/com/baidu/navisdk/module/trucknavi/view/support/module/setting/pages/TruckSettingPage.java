/*
 * Stand-in for the Baidu Navi SDK's TruckSettingPage: the truck navigation settings page, a plain
 * settings view.
 */
package com.baidu.navisdk.module.trucknavi.view.support.module.setting.pages;

import android.app.Activity;
import android.view.ViewGroup;

import com.baidu.navisdk.ui.routeguide.subview.SettingViewCallback;
import com.baidu.navisdk.ui.widget.BNaviBaseSettingView;

public class TruckSettingPage extends BNaviBaseSettingView {
    public TruckSettingPage(Activity activity, ViewGroup rootView, SettingViewCallback callback) {
        super(activity, rootView, callback);
    }
}
