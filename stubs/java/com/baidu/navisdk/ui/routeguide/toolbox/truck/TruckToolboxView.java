/*
 * Stand-in for the Baidu Navi SDK's TruckToolboxView: the truck guidance toolbox, a plain view that
 * keeps its listener.
 */
package com.baidu.navisdk.ui.routeguide.toolbox.truck;

import android.content.Context;
import android.widget.FrameLayout;

import com.baidu.navisdk.ui.routeguide.toolbox.ToolboxContract;
import com.baidu.navisdk.ui.routeguide.toolbox.ToolboxListener;

public class TruckToolboxView extends FrameLayout implements ToolboxContract.View {
    protected final ToolboxListener listener;

    public TruckToolboxView(Context context, ToolboxListener listener) {
        super(context);
        this.listener = listener;
    }
}
