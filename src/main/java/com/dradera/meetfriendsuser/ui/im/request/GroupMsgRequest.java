/*
 * Wraps a single uid string, the only value this request carries, and returns
 * /api/index/group_notice_list from getUrl.
 */
package com.dradera.meetfriendsuser.ui.im.request;

import com.dradera.meetfriendsuser.net.BaseRequest;
import com.dradera.meetfriendsuser.net.FieldName;

public class GroupMsgRequest extends BaseRequest {
    @FieldName(value = "uid")
    public String uid;

    public GroupMsgRequest(String uid) {
        this.uid = uid;
    }

    @Override
    public String getUrl() {
        return "/api/index/group_notice_list";
    }
}
