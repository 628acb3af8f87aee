/*
 * Extends BaseViewer with a single success callback that receives a message string.
 */
package com.dradera.meetfriendsuser.ui.circlefriends.viewer;

import com.dradera.meetfriendsuser.base.BaseViewer;

public interface IDeleteCicleViewer extends BaseViewer{
    void deleteSuccess(String msg);
}
