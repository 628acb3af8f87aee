/*
 * Screen callback extending BaseViewer that hands one ActivityDetailBean to the implementer
 * through getActivityDetailSuccess.
 */
package com.dradera.meetfriendsuser.ui.activity.viewer;

import com.dradera.meetfriendsuser.base.BaseViewer;
import com.dradera.meetfriendsuser.ui.activity.bean.ActivityDetailBean;

public interface IActivityDetailViewer extends BaseViewer {

    void getActivityDetailSuccess(ActivityDetailBean activityDetailBean);

}
