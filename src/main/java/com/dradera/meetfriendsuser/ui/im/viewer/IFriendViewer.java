/*
 * Callback that hands a view the list of FriendBean entries once a friend-list request succeeds.
 */
package com.dradera.meetfriendsuser.ui.im.viewer;

import com.dradera.meetfriendsuser.base.BaseViewer;
import com.dradera.meetfriendsuser.ui.im.bean.FriendBean;

import java.util.List;

public interface IFriendViewer extends BaseViewer {
    void getFriendListSuccess(List<FriendBean> beans);
}
