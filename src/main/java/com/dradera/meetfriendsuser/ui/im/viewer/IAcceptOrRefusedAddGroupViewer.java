/*
 * Callbacks a view implements to learn that accepting or refusing a group-join request succeeded,
 * each with its result string.
 */
package com.dradera.meetfriendsuser.ui.im.viewer;

import com.dradera.meetfriendsuser.base.BaseViewer;

public interface IAcceptOrRefusedAddGroupViewer extends BaseViewer {
    void acceptAddGroupSuccess(String result);
    void refusedAddGroupSuccess(String result);
}
