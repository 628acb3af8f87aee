/*
 * Sends a phone number and a password to /api/login/wangji_password. The constructor fixes status
 * to "1", so callers cannot choose another value.
 */
package com.dradera.meetfriendsuser.ui.login.request;

import com.dradera.meetfriendsuser.net.BaseRequest;
import com.dradera.meetfriendsuser.net.FieldName;

public class ForgotPswRestRequest extends BaseRequest {

    @FieldName("phone")
    public String phone;
    @FieldName("password")
    public String password;
    @FieldName("status")
    public String status;

    /**
     * @param phone    手机号
     * @param password 密码
     */
    public ForgotPswRestRequest(String phone, String password) {
        this.phone = phone;
        this.password = password;
        // Fixed here rather than taken from the caller, like the other requests in this package
        // that carry status.
        this.status = "1";
    }

    @Override
    public String getUrl() {
        return "/api/login/wangji_password";
    }
}
