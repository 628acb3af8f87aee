/*
 * Holds uid, groupid and user_id strings and returns /api/index/refused_flock.
 */
package com.dradera.meetfriendsuser.ui.im.request;

import com.dradera.meetfriendsuser.net.BaseRequest;
import com.dradera.meetfriendsuser.net.FieldName;

public class RefusedAddGroupRequest extends BaseRequest {

    @FieldName(value = "uid")
    public String uid;
    @FieldName(value = "groupid")
    public String groupid;
    @FieldName(value = "user_id")
    public String user_id;

    public RefusedAddGroupRequest(String uid, String groupid, String user_id) {
        this.uid = uid;
        this.groupid = groupid;
        this.user_id = user_id;
    }

    @Override
    public String getUrl() {
        // The fields and constructor match AcceptAddGroupRequest one for one, so this path is the
        // only difference between the two classes.
        return "/api/index/refused_flock";
    }
}
