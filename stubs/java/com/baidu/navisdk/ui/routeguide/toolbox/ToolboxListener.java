/*
 * Stand-in for the Baidu Navi SDK's ToolboxListener: the type of the listener handed to a toolbox
 * view.
 */
package com.baidu.navisdk.ui.routeguide.toolbox;

public interface ToolboxListener {
}
