/*
 * Stand-in for the Baidu Navi SDK's MapModeViewImpl: the common map-mode view, a plain object here.
 */
package com.baidu.navisdk.ui.routeguide.mapmode.subview;

import com.baidu.navisdk.ui.routeguide.mapmode.iview.MapModeView;

public class MapModeViewImpl implements MapModeView {
}
