/*
 * Callback that gives a view the UserInfo returned after a successful registration.
 */
package com.dradera.meetfriendsuser.ui.login.viewer;

import com.dradera.meetfriendsuser.base.BaseViewer;
import com.dradera.meetfriendsuser.ui.login.bean.UserInfo;

public interface IRegisterViewer extends BaseViewer {

    void registerSuccess(UserInfo info);

}
