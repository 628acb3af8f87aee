/*
 * Carries uid, id and content strings, each tagged with a @FieldName key equal to its field name,
 * and returns /api/index/add_flock_notice from getUrl.
 */
package com.dradera.meetfriendsuser.ui.im.request;

import com.dradera.meetfriendsuser.net.BaseRequest;
import com.dradera.meetfriendsuser.net.FieldName;

public class AddGroupNoticeRequest extends BaseRequest {
    @FieldName(value = "uid")
    public String uid;
    @FieldName(value = "id")
    public String id;
    @FieldName(value = "content")
    public String content;

    public AddGroupNoticeRequest(String uid, String id, String content) {
        this.uid = uid;
        this.id = id;
        this.content = content;
    }

    @Override
    public String getUrl() {
        // The fields match EditGroupNoticeRequest exactly, so this path is the only thing
        // separating the two classes.
        return "/api/index/add_flock_notice";
    }
}
