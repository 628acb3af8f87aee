/*
 * Holds uid and id strings under matching @FieldName keys and returns
 * /api/index/flock_notice_delete from getUrl; both values are stored exactly as passed, null
 * included.
 */
package com.dradera.meetfriendsuser.ui.im.request;

import com.dradera.meetfriendsuser.net.BaseRequest;
import com.dradera.meetfriendsuser.net.FieldName;

public class DeleteGroupNoticeRequest extends BaseRequest {
    @FieldName(value = "uid")
    public String uid;
    @FieldName(value = "id")
    public String id;

    public DeleteGroupNoticeRequest(String uid, String id) {
        this.uid = uid;
        this.id = id;
    }

    @Override
    public String getUrl() {
        return "/api/index/flock_notice_delete";
    }
}
