/*
 * Stand-in for the Baidu Navi SDK's MapModeView: the guidance map-mode view's type.
 */
package com.baidu.navisdk.ui.routeguide.mapmode.iview;

public interface MapModeView {
}
