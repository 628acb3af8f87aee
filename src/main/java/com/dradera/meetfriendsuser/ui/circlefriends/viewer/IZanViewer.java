/*
 * Extends BaseViewer with a single success callback that carries a message string.
 */
package com.dradera.meetfriendsuser.ui.circlefriends.viewer;

import com.dradera.meetfriendsuser.base.BaseViewer;

public interface IZanViewer extends BaseViewer{
    void zanSuccess(String msg);
}
