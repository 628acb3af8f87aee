/*
 * Sends wx_openid and qq_openid to /api/login/denglu with status fixed to "1". The constructor
 * stores both values as given and does not check that either one is set.
 */
package com.dradera.meetfriendsuser.ui.login.request;

import com.dradera.meetfriendsuser.net.BaseRequest;
import com.dradera.meetfriendsuser.net.FieldName;

public class ThirdLoginRequest extends BaseRequest {

    @FieldName("wx_openid") public String wx_openid;
    @FieldName("qq_openid") public String qq_openid;
    @FieldName("status") public String status;


    public ThirdLoginRequest(String wx_openid, String qq_openid) {
        this.wx_openid = wx_openid;
        this.qq_openid = qq_openid;
        this.status = "1";
    }

    @Override
    public String getUrl() {
        return "/api/login/denglu";
    }
}
