/*
 * Success callback that delivers a message string; the other callbacks come from BaseViewer.
 */
package com.dradera.meetfriendsuser.ui.login.viewer;

import com.dradera.meetfriendsuser.base.BaseViewer;

public interface IForgotPswGetCodeViewer extends BaseViewer {
    void forgotPswGetCodeSuccess(String msg);
}
