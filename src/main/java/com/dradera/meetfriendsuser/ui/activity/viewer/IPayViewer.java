/*
 * Screen callback extending BaseViewer with three success hooks, receiving a payment info string,
 * a WXPay object and a PayDetailBean respectively.
 */
package com.dradera.meetfriendsuser.ui.activity.viewer;

import com.dradera.meetfriendsuser.base.BaseViewer;
import com.dradera.meetfriendsuser.ui.activity.bean.PayDetailBean;
import com.dradera.meetfriendsuser.ui.activity.bean.WXPay;

public interface IPayViewer extends BaseViewer {

    void zfbPaySuccess(String payInfo);

    void wxPaySuccess(WXPay wxPay);

    void getPayDetailSuccess(PayDetailBean payDetailBean);

}
