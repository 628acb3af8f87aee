/*
 * Sends one phone number to /api/login/zc_code with status always "1". It differs from
 * ForgotPswGetCodeRequest only in the path returned by getUrl.
 */
package com.dradera.meetfriendsuser.ui.login.request;

import com.dradera.meetfriendsuser.net.BaseRequest;
import com.dradera.meetfriendsuser.net.FieldName;

public class GetCodeRequest extends BaseRequest {

    @FieldName("phone")
    public String phone;
    @FieldName("status")
    public String status;

    public GetCodeRequest(String phone) {
        this.phone = phone;
        this.status = "1";
    }

    @Override
    public String getUrl() {
        return "/api/login/zc_code";
    }
}
