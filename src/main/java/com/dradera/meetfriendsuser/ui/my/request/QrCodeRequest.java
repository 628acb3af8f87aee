package com.dradera.meetfriendsuser.ui.my.request;

import com.dradera.meetfriendsuser.net.BaseRequest;

/**
 * Has no fields, so it is sent as GET.
 */
public class QrCodeRequest extends BaseRequest {

    @Override
    public String getUrl() {
        return "/api/login/set";
    }
}
