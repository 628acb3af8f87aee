/*
 * Interface whose implementer receives a NoticeBean on load and a message string when marking all
 * as read succeeds.
 */
package com.dradera.meetfriendsuser.ui.my.viewer;

import com.dradera.meetfriendsuser.base.BaseViewer;
import com.dradera.meetfriendsuser.ui.my.bean.NoticeBean;

public interface INoticeViewer extends BaseViewer {

    void getNoticeSuccess(NoticeBean noticeBean);

    void allReadSuccess(String msg);




}
