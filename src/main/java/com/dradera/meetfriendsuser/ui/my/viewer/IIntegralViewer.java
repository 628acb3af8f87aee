/*
 * Interface whose implementer receives a single IntegralBean when fetching its own integral
 * succeeds.
 */
package com.dradera.meetfriendsuser.ui.my.viewer;

import com.dradera.meetfriendsuser.base.BaseViewer;
import com.dradera.meetfriendsuser.ui.my.bean.IntegralBean;

public interface IIntegralViewer extends BaseViewer {

    void getMyIntegralSuccess(IntegralBean integralBean);




}
