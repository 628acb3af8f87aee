/*
 * Receives a request's outcome on the main thread: code 200 as success, anything else as an error.
 */
package com.dradera.meetfriendsuser.net;

public interface OnRequestListener<T> {

    void onRequestSuccessful(BaseRequest request, BaseResponse<T> response);

    void onRequestError(BaseRequest request, BaseResponse response);

}
