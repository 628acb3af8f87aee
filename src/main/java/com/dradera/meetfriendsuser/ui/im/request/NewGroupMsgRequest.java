/*
 * Wraps a single uid string and returns /api/index/group_notice_data; it has the same shape as
 * GroupMsgRequest and UnreadGroupMsgCountRequest, and only the path differs.
 */
package com.dradera.meetfriendsuser.ui.im.request;

import com.dradera.meetfriendsuser.net.BaseRequest;
import com.dradera.meetfriendsuser.net.FieldName;

public class NewGroupMsgRequest extends BaseRequest {
    @FieldName(value = "uid")
    public String uid;

    public NewGroupMsgRequest(String uid) {
        this.uid = uid;
    }

    @Override
    public String getUrl() {
        return "/api/index/group_notice_data";
    }
}
