/*
 * View callback for nearby people; SearchResultsActivity implements it to fill its result list.
 */
package com.dradera.meetfriendsuser.ui.nearby.viewer;

import com.dradera.meetfriendsuser.base.BaseViewer;
import com.dradera.meetfriendsuser.ui.nearby.bean.NearbyPeopleBean;

import java.util.List;

public interface INearbyPeopleViewer extends BaseViewer {
    void getNearbyPeopleSuccess(List<NearbyPeopleBean> lists);
}
