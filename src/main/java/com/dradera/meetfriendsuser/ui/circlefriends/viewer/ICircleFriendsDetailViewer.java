/*
 * Extends BaseViewer with one success callback that hands back a single CircleFriendBean.
 */
package com.dradera.meetfriendsuser.ui.circlefriends.viewer;

import com.dradera.meetfriendsuser.base.BaseViewer;
import com.dradera.meetfriendsuser.ui.circlefriends.bean.CircleFriendBean;

public interface ICircleFriendsDetailViewer extends BaseViewer {
    void getCircleFriendsDetailSuccess(CircleFriendBean data);
}
