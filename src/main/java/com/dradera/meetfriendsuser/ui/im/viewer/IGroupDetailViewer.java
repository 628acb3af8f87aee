/*
 * Callbacks for a group detail view: one delivers a GroupDetailBean, the other the group's members
 * as a list of GroupMemberBean.
 */
package com.dradera.meetfriendsuser.ui.im.viewer;

import com.dradera.meetfriendsuser.base.BaseViewer;
import com.dradera.meetfriendsuser.ui.im.bean.GroupDetailBean;
import com.dradera.meetfriendsuser.ui.im.bean.GroupMemberBean;

import java.util.List;

public interface IGroupDetailViewer extends BaseViewer {
    void getGroupDetailSuccess(GroupDetailBean beans);
    void getGroupMemberSuccess(List<GroupMemberBean> beans);
}
