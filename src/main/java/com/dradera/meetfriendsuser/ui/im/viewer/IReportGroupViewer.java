/*
 * Success callback, carrying a result string, for reporting a group.
 */
package com.dradera.meetfriendsuser.ui.im.viewer;

import com.dradera.meetfriendsuser.base.BaseViewer;

public interface IReportGroupViewer extends BaseViewer {
    void reportGroupSuccess(String s);
}
