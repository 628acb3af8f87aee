/*
 * Interface whose implementer is handed a PersonalCenterBean through its single method,
 * getPersonalCenterInfo.
 */
package com.dradera.meetfriendsuser.ui.my.viewer;

import com.dradera.meetfriendsuser.base.BaseViewer;
import com.dradera.meetfriendsuser.ui.my.bean.PersonalCenterBean;

public interface IPersonalCenterViewer extends BaseViewer {

    void getPersonalCenterInfo(PersonalCenterBean centerBean);

}
