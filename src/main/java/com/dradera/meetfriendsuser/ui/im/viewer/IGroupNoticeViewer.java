/*
 * Callback that hands a view the list of GroupNoticeBean entries after a notice-list request
 * succeeds.
 */
package com.dradera.meetfriendsuser.ui.im.viewer;

import com.dradera.meetfriendsuser.base.BaseViewer;
import com.dradera.meetfriendsuser.ui.im.bean.GroupNoticeBean;

import java.util.List;

public interface IGroupNoticeViewer extends BaseViewer {
    void getGroupNoticeSuccess(List<GroupNoticeBean> beans);
}
