/*
 * Base for presenters: sends a request through the shared RequestManager, with content parsed as
 * one clazz or, when isList is set, as a list of them.
 */
package com.dradera.meetfriendsuser.base;

import com.dradera.meetfriendsuser.net.BaseRequest;
import com.dradera.meetfriendsuser.net.OnRequestListener;
import com.dradera.meetfriendsuser.net.RequestManager;

public class BasePresenter {

    protected void sendRequest(BaseRequest request, Class clazz, OnRequestListener listener) {
        // Single-object replies are the default.
        sendRequest(request, clazz, false, listener);
    }

    protected void sendRequest(BaseRequest request, Class clazz, boolean isList, OnRequestListener listener) {
        RequestManager.getInstance().sendRequest(request, clazz, isList, listener);
    }
}
