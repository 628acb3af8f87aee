/*
 * Extends BaseViewer with one success callback carrying a message string.
 */
package com.dradera.meetfriendsuser.ui.circlefriends.viewer;

import com.dradera.meetfriendsuser.base.BaseViewer;

public interface ICommentViewer extends BaseViewer {
    void commentSuccess(String msg);
}
