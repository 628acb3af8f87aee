/*
 * Screen callback extending BaseViewer that delivers one AreaBean to the implementer through
 * getAreaIdSuccess.
 */
package com.dradera.meetfriendsuser.ui.activity.viewer;

import com.dradera.meetfriendsuser.base.BaseViewer;
import com.dradera.meetfriendsuser.ui.activity.bean.AreaBean;

public interface IGetAreaIdViewer extends BaseViewer {

    void getAreaIdSuccess(AreaBean areaBean);

}
