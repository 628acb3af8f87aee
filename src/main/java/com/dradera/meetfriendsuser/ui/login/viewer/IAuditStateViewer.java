/*
 * Success callback that hands a view the integer if_apple_and result.
 */
package com.dradera.meetfriendsuser.ui.login.viewer;

import com.dradera.meetfriendsuser.base.BaseViewer;

public interface IAuditStateViewer extends BaseViewer {

    void onGetAuditStateSuccess(int if_apple_and);

}
