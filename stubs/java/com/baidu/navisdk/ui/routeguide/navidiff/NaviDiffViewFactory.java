/*
 * Stand-in for the Baidu Navi SDK's NaviDiffViewFactory: makes the guidance views that differ by
 * navigation kind (implemented by TruckNaviViewFactory).
 */
package com.baidu.navisdk.ui.routeguide.navidiff;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.baidu.navisdk.ui.routeguide.mapmode.iview.MapModeView;
import com.baidu.navisdk.ui.routeguide.subview.SettingViewCallback;
import com.baidu.navisdk.ui.routeguide.toolbox.ToolboxContract;
import com.baidu.navisdk.ui.routeguide.toolbox.ToolboxListener;
import com.baidu.navisdk.ui.widget.BNaviBaseSettingView;

public interface NaviDiffViewFactory {
    MapModeView createMapModeView();

    BNaviBaseSettingView createSettingView(Activity activity, ViewGroup rootView, SettingViewCallback settingViewCallback);

    ToolboxContract.View createToolboxView(Context context, ToolboxListener listener);
}
