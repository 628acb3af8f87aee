/*
 * Stand-in for the Baidu Navi SDK's ToolboxContract: the guidance toolbox's view type.
 */
package com.baidu.navisdk.ui.routeguide.toolbox;

public interface ToolboxContract {
    interface View {
    }
}
