/*
 * Success callback, carrying a result string, for reporting a user.
 */
package com.dradera.meetfriendsuser.ui.im.viewer;

import com.dradera.meetfriendsuser.base.BaseViewer;

public interface IReportUserViewer extends BaseViewer {
    void reportUserSuccess(String s);
}
