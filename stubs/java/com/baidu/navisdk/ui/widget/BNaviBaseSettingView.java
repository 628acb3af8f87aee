/*
 * Stand-in for the Baidu Navi SDK's BNaviBaseSettingView: a navigation settings page, a plain view
 * that keeps the root view it belongs to and its callback.
 */
package com.baidu.navisdk.ui.widget;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.baidu.navisdk.ui.routeguide.subview.SettingViewCallback;

public class BNaviBaseSettingView extends FrameLayout {
    protected final ViewGroup rootView;
    protected final SettingViewCallback callback;

    public BNaviBaseSettingView(Activity activity, ViewGroup rootView, SettingViewCallback callback) {
        super(activity);
        this.rootView = rootView;
        this.callback = callback;
    }
}
