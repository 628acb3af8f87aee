/*
 * Interface whose implementer gets a message string after an order operation succeeds.
 */
package com.dradera.meetfriendsuser.ui.my.viewer;

import com.dradera.meetfriendsuser.base.BaseViewer;

public interface IOrderOperationViewer extends BaseViewer {

    void orderOperationSuccess(String message);


}
