/*
 * Extends BaseViewer with one callback that receives the loaded list of CircleFriendBean items on
 * success.
 */
package com.dradera.meetfriendsuser.ui.circlefriends.viewer;

import com.dradera.meetfriendsuser.base.BaseViewer;
import com.dradera.meetfriendsuser.ui.circlefriends.bean.CircleFriendBean;

import java.util.List;

public interface ICircleFriendViewer extends BaseViewer {
    void getCircleFriendsListSuccess(List<CircleFriendBean> beans);
}
