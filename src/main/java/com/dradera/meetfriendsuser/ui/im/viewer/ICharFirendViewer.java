/*
 * Callback through which a view receives the ChatFirendBean result, delivered to getIsFirend.
 */
package com.dradera.meetfriendsuser.ui.im.viewer;

import com.dradera.meetfriendsuser.base.BaseViewer;
import com.dradera.meetfriendsuser.ui.im.bean.ChatFirendBean;

public interface ICharFirendViewer extends BaseViewer {
    void getIsFirend(ChatFirendBean beans);
}
