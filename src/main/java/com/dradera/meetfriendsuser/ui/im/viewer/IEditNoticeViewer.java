/*
 * Callbacks for a group-notice editing view: string results for add, edit and delete success, and
 * a GroupNoticeBean when a notice's detail loads.
 */
package com.dradera.meetfriendsuser.ui.im.viewer;

import com.dradera.meetfriendsuser.base.BaseViewer;
import com.dradera.meetfriendsuser.ui.im.bean.GroupNoticeBean;

public interface IEditNoticeViewer extends BaseViewer {
    void addGroupNoticeSuccess(String s);
    void editGroupNoticeSuccess(String s);
    void deleteGroupNoticeSuccess(String s);
    void getGroupNoticeDetailSuccess(GroupNoticeBean beans);
}
