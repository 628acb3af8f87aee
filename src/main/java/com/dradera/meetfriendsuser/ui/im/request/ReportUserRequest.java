/*
 * Carries uid, user_id and why strings and returns /api/index/complaints_user; it has the same
 * shape as ReportGroupRequest, with user_id in place of flock_id.
 */
package com.dradera.meetfriendsuser.ui.im.request;

import com.dradera.meetfriendsuser.net.BaseRequest;
import com.dradera.meetfriendsuser.net.FieldName;

public class ReportUserRequest extends BaseRequest {
    @FieldName(value = "uid")
    public String uid;
    @FieldName(value = "user_id")
    public String user_id;
    @FieldName(value = "why")
    public String why;

    public ReportUserRequest(String uid, String user_id, String why) {
        this.uid = uid;
        this.user_id = user_id;
        this.why = why;
    }

    @Override
    public String getUrl() {
        return "/api/index/complaints_user";
    }
}
