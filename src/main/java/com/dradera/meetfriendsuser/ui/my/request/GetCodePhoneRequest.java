package com.dradera.meetfriendsuser.ui.my.request;

import com.dradera.meetfriendsuser.net.BaseRequest;
import com.dradera.meetfriendsuser.net.FieldName;

/**
 * Asks for a code sent to the current phone (ChangePhoneActivity); status is fixed to "1" like the login requests.
 */
public class GetCodePhoneRequest extends BaseRequest {
    @FieldName("phone")
    public String phone;
    @FieldName("status")
    public String status;

    public GetCodePhoneRequest(String phone) {
        this.phone = phone;
        this.status = "1";
    }

    @Override
    public String getUrl() {
        return "/api/login/wj_code";
    }
}
