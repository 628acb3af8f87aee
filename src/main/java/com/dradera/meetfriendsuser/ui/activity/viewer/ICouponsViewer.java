/*
 * Screen callback extending BaseViewer that delivers a list of CoupinsBean items through
 * getCouponsListSuccess.
 */
package com.dradera.meetfriendsuser.ui.activity.viewer;

import com.dradera.meetfriendsuser.base.BaseViewer;
import com.dradera.meetfriendsuser.ui.activity.bean.CoupinsBean;

import java.util.List;

public interface ICouponsViewer extends BaseViewer {

    void getCouponsListSuccess(List<CoupinsBean> couponsList);

}
