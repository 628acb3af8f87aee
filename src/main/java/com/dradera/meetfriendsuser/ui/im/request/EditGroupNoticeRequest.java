/*
 * Carries uid, id and content under @FieldName keys equal to the field names, and getUrl points at
 * /api/index/flock_notice_edit.
 */
package com.dradera.meetfriendsuser.ui.im.request;

import com.dradera.meetfriendsuser.net.BaseRequest;
import com.dradera.meetfriendsuser.net.FieldName;

public class EditGroupNoticeRequest extends BaseRequest {
    @FieldName(value = "uid")
    public String uid;
    @FieldName(value = "id")
    public String id;
    @FieldName(value = "content")
    public String content;

    public EditGroupNoticeRequest(String uid, String id, String content) {
        this.uid = uid;
        this.id = id;
        this.content = content;
    }

    @Override
    public String getUrl() {
        // The fields match AddGroupNoticeRequest one for one, so only this path tells the two
        // apart.
        return "/api/index/flock_notice_edit";
    }
}
