/*
 * Screen callback extending BaseViewer with two hooks, one receiving a StoreDetailBean and the
 * other a list of ActivityBean items.
 */
package com.dradera.meetfriendsuser.ui.activity.viewer;

import com.dradera.meetfriendsuser.base.BaseViewer;
import com.dradera.meetfriendsuser.ui.activity.bean.ActivityBean;
import com.dradera.meetfriendsuser.ui.activity.bean.StoreDetailBean;

import java.util.List;

public interface IStoreDetailViewer extends BaseViewer {

    void getStoreDetailSuccess(StoreDetailBean storeDetailBean);

    void getStoreActivityListSuccess(List<ActivityBean> activityList);

}
