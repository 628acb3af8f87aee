/*
 * Callback that hands a view the content string of fetched text.
 */
package com.dradera.meetfriendsuser.ui.login.viewer;

import com.dradera.meetfriendsuser.base.BaseViewer;

public interface ITextViewer extends BaseViewer {

    void getTextSuccess(String content);
}
