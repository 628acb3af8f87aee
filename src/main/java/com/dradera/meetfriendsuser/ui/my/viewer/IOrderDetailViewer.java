/*
 * Interface whose implementer receives one OrderDetailBean when fetching an order's detail
 * succeeds.
 */
package com.dradera.meetfriendsuser.ui.my.viewer;

import com.dradera.meetfriendsuser.base.BaseViewer;
import com.dradera.meetfriendsuser.ui.my.bean.OrderDetailBean;

public interface IOrderDetailViewer extends BaseViewer {

    void getOrderDetailSuccess(OrderDetailBean orderDetailBean);






}
