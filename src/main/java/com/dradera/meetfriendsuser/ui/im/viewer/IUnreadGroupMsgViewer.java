/*
 * Callbacks delivering the unread group-message count as a string, and a list of new GroupMsgBean
 * messages.
 */
package com.dradera.meetfriendsuser.ui.im.viewer;

import com.dradera.meetfriendsuser.base.BaseViewer;
import com.dradera.meetfriendsuser.ui.im.bean.GroupMsgBean;

import java.util.List;

public interface IUnreadGroupMsgViewer extends BaseViewer {
    void getUnreadGroupMsgCountSuccess(String count);
    void getNewGroupMsgSuccess(List<GroupMsgBean> beans);
}
