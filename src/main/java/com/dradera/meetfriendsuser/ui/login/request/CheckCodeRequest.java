/*
 * Pairs a phone number with a code and sends them under the keys phone and code to
 * /api/login/if_code, storing both exactly as the caller passed them.
 */
package com.dradera.meetfriendsuser.ui.login.request;

import com.dradera.meetfriendsuser.net.BaseRequest;
import com.dradera.meetfriendsuser.net.FieldName;

public class CheckCodeRequest extends BaseRequest {

    @FieldName("phone")
    public String phone;
    @FieldName("code")
    public String  code;

    public CheckCodeRequest(String phone, String code) {
        this.phone = phone;
        this.code = code;
    }

    @Override
    public String getUrl() {
        return "/api/login/if_code";
    }
}
