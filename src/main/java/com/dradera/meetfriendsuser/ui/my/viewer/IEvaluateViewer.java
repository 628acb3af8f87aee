/*
 * Interface whose implementer gets a message string after an order evaluation is sent.
 */
package com.dradera.meetfriendsuser.ui.my.viewer;

import com.dradera.meetfriendsuser.base.BaseViewer;

public interface IEvaluateViewer extends BaseViewer {

    void sendOrderEvaluateSuccess(String message);
}
