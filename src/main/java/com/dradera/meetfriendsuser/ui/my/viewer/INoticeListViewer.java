/*
 * Interface with two success callbacks, one for order notices and one for service notices, each
 * delivering a list of MessageBean.
 */
package com.dradera.meetfriendsuser.ui.my.viewer;

import com.dradera.meetfriendsuser.base.BaseViewer;
import com.dradera.meetfriendsuser.ui.my.bean.MessageBean;

import java.util.List;

public interface INoticeListViewer extends BaseViewer {

    void getOrderNoticeSuccess(List<MessageBean> messageBeans);
    void getServiceNoticeSuccess(List<MessageBean> messageBeans);




}
