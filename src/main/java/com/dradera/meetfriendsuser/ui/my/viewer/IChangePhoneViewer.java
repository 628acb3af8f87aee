/*
 * Interface whose implementer is handed a message string when a phone change succeeds.
 */
package com.dradera.meetfriendsuser.ui.my.viewer;

import com.dradera.meetfriendsuser.base.BaseViewer;

public interface IChangePhoneViewer extends BaseViewer {

    void changePhoneSuccess(String message);






}
