/*
 * Callback that gives a view the UserInfo from a login by wx_openid or qq_openid.
 */
package com.dradera.meetfriendsuser.ui.login.viewer;

import com.dradera.meetfriendsuser.base.BaseViewer;
import com.dradera.meetfriendsuser.ui.login.bean.UserInfo;

public interface IThirdLoginViewer extends BaseViewer {

    void thirdLoginSuccess(UserInfo info);
}
