/*
 * Request for account deletion that carries only the user id. The uid is set once in the
 * constructor and the path is fixed.
 */
package com.dradera.meetfriendsuser.ui.my.request;

import com.dradera.meetfriendsuser.net.BaseRequest;
import com.dradera.meetfriendsuser.net.FieldName;

public class DeleteAccountRequest extends BaseRequest {
    @FieldName("uid")
    public String uid;

    public DeleteAccountRequest(String uid) {
        this.uid = uid;
    }

    @Override
    public String getUrl() {
        return "/api/index/zhuxiao_user";
    }
}
