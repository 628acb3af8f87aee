/*
 * Wraps a single uid string under the uid key and returns /api/index/group_notice_count from
 * getUrl.
 */
package com.dradera.meetfriendsuser.ui.im.request;

import com.dradera.meetfriendsuser.net.BaseRequest;
import com.dradera.meetfriendsuser.net.FieldName;

public class UnreadGroupMsgCountRequest extends BaseRequest {
    @FieldName(value = "uid")
    public String uid;

    public UnreadGroupMsgCountRequest(String uid) {
        this.uid = uid;
    }

    @Override
    public String getUrl() {
        return "/api/index/group_notice_count";
    }
}
