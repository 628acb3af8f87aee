/*
 * Two success callbacks with message strings: one after getting a code, one after checking it.
 */
package com.dradera.meetfriendsuser.ui.login.viewer;

import com.dradera.meetfriendsuser.base.BaseViewer;

public interface IGetCodeViewer extends BaseViewer {

    void getCodeSuccess(String msg);

    void checkCodeSuccess(String msg);

}
