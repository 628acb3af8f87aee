/*
 * Sends phone and password, both stored as given, to /api/login/login, with status fixed to "1" by
 * the constructor.
 */
package com.dradera.meetfriendsuser.ui.login.request;

import com.dradera.meetfriendsuser.net.BaseRequest;
import com.dradera.meetfriendsuser.net.FieldName;

public class LoginRequest extends BaseRequest {

    @FieldName("phone")
    public String phone;
    @FieldName("password")
    public String password;
    @FieldName("status")
    public String status;

    public LoginRequest(String phone, String password) {
        this.phone = phone;
        this.password = password;
        // The caller cannot change or omit this value.
        this.status = "1";
    }

    @Override
    public String getUrl() {
        return "/api/login/login";
    }
}
