/*
 * Holds uid and id strings under matching @FieldName keys; getUrl always returns
 * /api/index/friend_detail, whatever the field values are.
 */
package com.dradera.meetfriendsuser.ui.im.request;

import com.dradera.meetfriendsuser.net.BaseRequest;
import com.dradera.meetfriendsuser.net.FieldName;

public class GroupDetailRequest extends BaseRequest {
    @FieldName(value = "uid")
    public String uid;
    @FieldName(value = "id")
    public String id;
    public GroupDetailRequest(String uid, String id) {
        this.uid = uid;
        this.id = id;
    }

    @Override
    public String getUrl() {
        return "/api/index/friend_detail";
    }
}
