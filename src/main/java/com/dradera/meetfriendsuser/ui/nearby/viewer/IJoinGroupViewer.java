/*
 * View callback told that joining a group succeeded, with a message string.
 */
package com.dradera.meetfriendsuser.ui.nearby.viewer;

import com.dradera.meetfriendsuser.base.BaseViewer;

public interface IJoinGroupViewer extends BaseViewer {
    void joinAddGroupSuccess(String msg);
}
