/*
 * Screen callback extending BaseViewer with two hooks, one for a city name string and one for a
 * HomeBean.
 */
package com.dradera.meetfriendsuser.ui.activity.viewer;

import com.dradera.meetfriendsuser.base.BaseViewer;
import com.dradera.meetfriendsuser.ui.activity.bean.HomeBean;

public interface IHomeViewer extends BaseViewer {

    void locationSuccess(String cityName);

    void getHomeDataSuccess(HomeBean homeBean);

}
