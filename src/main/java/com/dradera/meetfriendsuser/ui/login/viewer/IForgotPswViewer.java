/*
 * Success callback for the password reset step, delivering a message string.
 */
package com.dradera.meetfriendsuser.ui.login.viewer;

import com.dradera.meetfriendsuser.base.BaseViewer;

public interface IForgotPswViewer extends BaseViewer {

    void forgotPswRestSuccess(String msg);
}
