/*
 * Sends one phone number to /api/login/wj_code, with a status value the constructor always sets
 * itself.
 */
package com.dradera.meetfriendsuser.ui.login.request;

import com.dradera.meetfriendsuser.net.BaseRequest;
import com.dradera.meetfriendsuser.net.FieldName;

public class ForgotPswGetCodeRequest extends BaseRequest {

    @FieldName("phone")
    public String phone;
    @FieldName("status")
    public String status;

    public ForgotPswGetCodeRequest(String phone) {
        this.phone = phone;
        // Status is not a constructor argument, so every instance sends "1".
        this.status = "1";
    }

    @Override
    public String getUrl() {
        return "/api/login/wj_code";
    }
}
