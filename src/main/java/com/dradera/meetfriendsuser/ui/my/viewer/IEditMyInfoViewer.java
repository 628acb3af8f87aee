/*
 * Interface whose implementer gets a message string once an info edit succeeds.
 */
package com.dradera.meetfriendsuser.ui.my.viewer;

import com.dradera.meetfriendsuser.base.BaseViewer;

public interface IEditMyInfoViewer extends BaseViewer {

    void editInfoSuccess(String message);






}
