/*
 * Callback that gives a view the UserInfo returned by a successful login.
 */
package com.dradera.meetfriendsuser.ui.login.viewer;

import com.dradera.meetfriendsuser.base.BaseViewer;
import com.dradera.meetfriendsuser.ui.login.bean.UserInfo;

public interface ILoginViewer extends BaseViewer {

    void loginSuccess(UserInfo info);
}
