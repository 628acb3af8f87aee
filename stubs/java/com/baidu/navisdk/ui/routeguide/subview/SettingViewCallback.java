/*
 * Stand-in for the Baidu Navi SDK's SettingViewCallback: the type of the callback handed to a
 * settings view.
 */
package com.baidu.navisdk.ui.routeguide.subview;

public interface SettingViewCallback {
}
