/*
 * Interface whose implementer receives the order list, as OrderBean items, when loading it
 * succeeds.
 */
package com.dradera.meetfriendsuser.ui.my.viewer;

import com.dradera.meetfriendsuser.base.BaseViewer;
import com.dradera.meetfriendsuser.ui.my.bean.OrderBean;

import java.util.List;

public interface IOrderViewer extends BaseViewer {

    void getOrderListSuccess(List<OrderBean> orderBeans);






}
