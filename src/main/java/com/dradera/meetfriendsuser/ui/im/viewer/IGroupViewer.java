/*
 * Callback that delivers a single GroupBean to a view once it is fetched.
 */
package com.dradera.meetfriendsuser.ui.im.viewer;

import com.dradera.meetfriendsuser.base.BaseViewer;
import com.dradera.meetfriendsuser.ui.im.bean.GroupBean;

public interface IGroupViewer extends BaseViewer {
    void getGroupSuccess(GroupBean beans);
}
