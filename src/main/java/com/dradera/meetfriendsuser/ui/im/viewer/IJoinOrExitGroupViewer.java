/*
 * Single success callback, with a result string, for joining or leaving a group.
 */
package com.dradera.meetfriendsuser.ui.im.viewer;

import com.dradera.meetfriendsuser.base.BaseViewer;

public interface IJoinOrExitGroupViewer extends BaseViewer {
    void joinOrExitGroupSuccess(String s);
}
