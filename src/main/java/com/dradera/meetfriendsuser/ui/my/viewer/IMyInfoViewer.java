/*
 * Interface whose implementer receives the user's UserInfo when fetching own info succeeds.
 */
package com.dradera.meetfriendsuser.ui.my.viewer;

import com.dradera.meetfriendsuser.base.BaseViewer;
import com.dradera.meetfriendsuser.ui.login.bean.UserInfo;

public interface IMyInfoViewer extends BaseViewer {

    void getMyInfoSuccess(UserInfo userInfo);






}
