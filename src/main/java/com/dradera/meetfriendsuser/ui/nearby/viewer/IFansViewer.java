/*
 * View callback that receives a user's fans as FocusBean rows.
 */
package com.dradera.meetfriendsuser.ui.nearby.viewer;

import com.dradera.meetfriendsuser.base.BaseViewer;
import com.dradera.meetfriendsuser.ui.nearby.bean.FocusBean;

import java.util.List;

public interface IFansViewer extends BaseViewer {
    void getFansSuccess(List<FocusBean> list);
}
