/*
 * Holds three strings under @FieldName keys uid, groupid and user_id, and getUrl always returns
 * /api/index/accept_flock; the constructor takes them in that order and stores each as passed,
 * null included.
 */
package com.dradera.meetfriendsuser.ui.im.request;

import com.dradera.meetfriendsuser.net.BaseRequest;
import com.dradera.meetfriendsuser.net.FieldName;

public class AcceptAddGroupRequest extends BaseRequest {

    @FieldName(value = "uid")
    public String uid;
    @FieldName(value = "groupid")
    public String groupid;
    @FieldName(value = "user_id")
    public String user_id;

    public AcceptAddGroupRequest(String uid, String groupid, String user_id) {
        this.uid = uid;
        this.groupid = groupid;
        this.user_id = user_id;
    }

    @Override
    public String getUrl() {
        return "/api/index/accept_flock";
    }
}
