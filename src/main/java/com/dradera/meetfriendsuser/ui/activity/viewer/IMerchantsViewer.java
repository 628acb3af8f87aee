/*
 * Screen callback extending BaseViewer whose single method passes a list of MerchantsBean items to
 * the implementing view.
 */
package com.dradera.meetfriendsuser.ui.activity.viewer;

import com.dradera.meetfriendsuser.base.BaseViewer;
import com.dradera.meetfriendsuser.ui.activity.bean.MerchantsBean;

import java.util.List;

public interface IMerchantsViewer extends BaseViewer {

    void getMerchantsListSuccess(List<MerchantsBean> merchantsList);

}
