/*
 * Interface whose implementer receives a QrCodeBean when fetching the QR code succeeds.
 */
package com.dradera.meetfriendsuser.ui.my.viewer;

import com.dradera.meetfriendsuser.base.BaseViewer;
import com.dradera.meetfriendsuser.ui.my.bean.QrCodeBean;

public interface IQrCodeViewer extends BaseViewer {

    void getQrCodeSuccess(QrCodeBean qrCodeBean);






}
