/*
 * Interface whose implementer gets the response string when getting a phone code succeeds.
 */
package com.dradera.meetfriendsuser.ui.my.viewer;

import com.dradera.meetfriendsuser.base.BaseViewer;

public interface IGetCodePhoneViewer extends BaseViewer {

    void getCodePhoneSuccess(String response);






}
