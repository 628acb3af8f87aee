/*
 * Callback shared by screens: onError receives the reply envelope with its code and message.
 */
package com.dradera.meetfriendsuser.base;

import com.dradera.meetfriendsuser.net.BaseResponse;

public interface BaseViewer {

    void onError(BaseResponse response);
}
