/*
 * Callbacks for a group-creation view: one delivers the GroupTagBean list, the other reports
 * creation success with a string.
 */
package com.dradera.meetfriendsuser.ui.im.viewer;

import com.dradera.meetfriendsuser.base.BaseViewer;
import com.dradera.meetfriendsuser.ui.im.bean.GroupTagBean;

import java.util.List;

public interface INewGroupViewer extends BaseViewer {
    void getGroupTagSuccess(List<GroupTagBean> list);

    void newGroupSuccess(String s);
}
