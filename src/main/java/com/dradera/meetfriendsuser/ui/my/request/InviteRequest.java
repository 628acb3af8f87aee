/*
 * Sends an invitation from the user with uid to one phone number. Both values are fixed at
 * construction and the path never changes.
 */
package com.dradera.meetfriendsuser.ui.my.request;

import com.dradera.meetfriendsuser.net.BaseRequest;
import com.dradera.meetfriendsuser.net.FieldName;

public class InviteRequest extends BaseRequest {
    @FieldName("uid")
    public String uid;
    @FieldName("phone")
    public String phone;

    public InviteRequest(String uid, String phone) {
        this.uid = uid;
        this.phone = phone;
    }

    @Override
    public String getUrl() {
        return "/api/index/yaoqing";
    }
}
