/*
 * Sends the user id, a phone number and its verification code to the phone-edit path. Each value
 * is fixed in the constructor, and each public field is tagged with the parameter name it is sent
 * under.
 */
package com.dradera.meetfriendsuser.ui.my.request;

import com.dradera.meetfriendsuser.net.BaseRequest;
import com.dradera.meetfriendsuser.net.FieldName;

public class ChangePhoneRequest extends BaseRequest {
    @FieldName("uid")
    public String uid;
    @FieldName("phone")
    public String phone;
    @FieldName("code")
    public String code;

    public ChangePhoneRequest(String uid, String phone, String code) {
        this.uid = uid;
        this.phone = phone;
        this.code = code;
    }

    @Override
    public String getUrl() {
        return "/api/index/edit_phone";
    }
}
