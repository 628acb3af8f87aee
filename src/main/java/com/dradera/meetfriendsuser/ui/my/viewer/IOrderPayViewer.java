/*
 * Interface with two payment callbacks: orderZFBPaySuccess takes the resutl string, and
 * orderWXPaySuccess takes a WXPay object.
 */
package com.dradera.meetfriendsuser.ui.my.viewer;

import com.dradera.meetfriendsuser.base.BaseViewer;
import com.dradera.meetfriendsuser.ui.activity.bean.WXPay;

public interface IOrderPayViewer extends BaseViewer {

    void orderZFBPaySuccess(String resutl);
    void orderWXPaySuccess(WXPay wxPay);




}
