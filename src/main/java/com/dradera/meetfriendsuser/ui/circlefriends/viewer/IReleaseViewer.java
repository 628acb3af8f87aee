/*
 * Extends BaseViewer with one success callback passing back a message string.
 */
package com.dradera.meetfriendsuser.ui.circlefriends.viewer;

import com.dradera.meetfriendsuser.base.BaseViewer;

public interface IReleaseViewer extends BaseViewer{
    void releaseSuccess(String msg);
}
