/*
 * View callback that receives groups near a position as MarkerBean entries.
 */
package com.dradera.meetfriendsuser.ui.nearby.viewer;

import com.dradera.meetfriendsuser.base.BaseViewer;
import com.dradera.meetfriendsuser.ui.nearby.bean.MarkerBean;

import java.util.List;

public interface INearbyGroupViewer extends BaseViewer {
    void getNearbyGroupSuccess(List<MarkerBean> lists);
}
