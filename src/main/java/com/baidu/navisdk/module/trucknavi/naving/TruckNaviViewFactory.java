/*
 * Supplies the truck-navigation versions of the route-guidance views through the
 * NaviDiffViewFactory interface, building a new instance on every call and holding no state. The
 * map-mode view is the shared MapModeViewImpl, while the settings and toolbox views are
 * truck-specific classes.
 */
package com.baidu.navisdk.module.trucknavi.naving;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.baidu.navisdk.module.trucknavi.view.support.module.setting.pages.TruckSettingPage;
import com.baidu.navisdk.ui.routeguide.mapmode.iview.MapModeView;
import com.baidu.navisdk.ui.routeguide.mapmode.subview.MapModeViewImpl;
import com.baidu.navisdk.ui.routeguide.navidiff.NaviDiffViewFactory;
import com.baidu.navisdk.ui.routeguide.subview.SettingViewCallback;
import com.baidu.navisdk.ui.routeguide.toolbox.ToolboxContract;
import com.baidu.navisdk.ui.routeguide.toolbox.ToolboxListener;
import com.baidu.navisdk.ui.routeguide.toolbox.truck.TruckToolboxView;
import com.baidu.navisdk.ui.widget.BNaviBaseSettingView;

public final class TruckNaviViewFactory implements NaviDiffViewFactory {

    @Override
    public MapModeView createMapModeView() {
        return new MapModeViewImpl();
    }

    @Override
    public BNaviBaseSettingView createSettingView(Activity activity, ViewGroup rootView, SettingViewCallback settingViewCallback) {
        // The activity, root view and callback are handed to the truck settings page unchanged.
        return new TruckSettingPage(activity, rootView, settingViewCallback);
    }

    @Override
    public ToolboxContract.View createToolboxView(Context context, ToolboxListener listener) {
        // The listener goes straight into the truck toolbox view.
        return new TruckToolboxView(context, listener);
    }
}
