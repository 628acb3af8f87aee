/*
 * Screen callback extending BaseViewer whose single method passes a list of ActivityBean items to
 * the implementing view.
 */
package com.dradera.meetfriendsuser.ui.activity.viewer;

import com.dradera.meetfriendsuser.base.BaseViewer;
import com.dradera.meetfriendsuser.ui.activity.bean.ActivityBean;

import java.util.List;

public interface IActivityViewer extends BaseViewer {

    void getActivityListSuccess(List<ActivityBean> activityList);

}
