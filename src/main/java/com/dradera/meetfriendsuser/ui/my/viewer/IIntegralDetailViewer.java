/*
 * Interface whose implementer receives integral detail entries, as a list of IntegralDetailBean,
 * when fetching them succeeds.
 */
package com.dradera.meetfriendsuser.ui.my.viewer;

import com.dradera.meetfriendsuser.base.BaseViewer;
import com.dradera.meetfriendsuser.ui.my.bean.IntegralDetailBean;

import java.util.List;

public interface IIntegralDetailViewer extends BaseViewer {

    void getIntegralDetailSuccess(List<IntegralDetailBean> datas);



}
