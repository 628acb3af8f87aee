/*
 * Builds a Robolectric activity and checks that each of the factory's three create methods returns
 * its truck-specific view type. The setting view gets the activity, a fresh FrameLayout and a null
 * third argument, and the toolbox view a null second argument. The map mode view is created
 * without a context.
 */
package com.baidu.navisdk.module.trucknavi.naving;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.FrameLayout;

import com.baidu.navisdk.module.trucknavi.view.support.module.setting.pages.TruckSettingPage;
import com.baidu.navisdk.ui.routeguide.mapmode.subview.MapModeViewImpl;
import com.baidu.navisdk.ui.routeguide.toolbox.truck.TruckToolboxView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TruckNaviViewFactoryTest {

    @Test
    public void buildsTheTruckViews() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TruckNaviViewFactory factory = new TruckNaviViewFactory();
        assertTrue(factory.createMapModeView() instanceof MapModeViewImpl);
        assertTrue(factory.createSettingView(activity, new FrameLayout(activity), null) instanceof TruckSettingPage);
        assertTrue(factory.createToolboxView(activity, null) instanceof TruckToolboxView);
    }
}
