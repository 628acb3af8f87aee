/*
 * Carries phone, password, name, image, wx_openid and qq_openid to /api/login/register, with
 * status fixed to "1".
 */
package com.dradera.meetfriendsuser.ui.login.request;

import com.dradera.meetfriendsuser.net.BaseRequest;
import com.dradera.meetfriendsuser.net.FieldName;

public class RegisterRequest extends BaseRequest {

    @FieldName("phone") public String phone;
    @FieldName("password") public String password;
    @FieldName("name") public String name;
    @FieldName("image") public String image;
    @FieldName("wx_openid") public String wx_openid;
    @FieldName("qq_openid") public String qq_openid;
    @FieldName("status") public String status;

    /**
     * Argument order must match this field order. All six are plain Strings, so swapping two, such
     * as wx_openid and qq_openid, still compiles and sends the values under the wrong keys.
     */
    public RegisterRequest(String phone, String password, String name, String image, String wx_openid, String qq_openid) {
        this.phone = phone;
        this.password = password;
        this.name = name;
        this.image = image;
        this.wx_openid = wx_openid;
        this.qq_openid = qq_openid;
        this.status = "1";
    }

    @Override
    public String getUrl() {
        return "/api/login/register";
    }
}
