package com.dradera.meetfriendsuser.net;

public interface OnRequestListener {

    void onRequestSuccessful(BaseRequest request, BaseResponse response);

    void onRequestError(BaseRequest request, BaseResponse response);

}
