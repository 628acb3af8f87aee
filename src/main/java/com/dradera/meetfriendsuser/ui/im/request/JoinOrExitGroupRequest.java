/*
 * Carries uid, id, user_id and status strings, and getUrl returns the single path
 * /api/index/plus_one for every status value.
 */
package com.dradera.meetfriendsuser.ui.im.request;

import com.dradera.meetfriendsuser.net.BaseRequest;
import com.dradera.meetfriendsuser.net.FieldName;

public class JoinOrExitGroupRequest extends BaseRequest {
    @FieldName(value = "uid")
    public String uid;
    @FieldName(value = "id")
    public String id;
    @FieldName(value = "user_id")
    public String user_id;
    /**
     * The class keeps status as plain text and never checks it; one path serves whatever value is
     * passed.
     */
    @FieldName(value = "status")
    public String status;

    public JoinOrExitGroupRequest(String uid, String id, String user_id, String status) {
        this.uid = uid;
        this.id = id;
        this.user_id = user_id;
        this.status = status;
    }

    @Override
    public String getUrl() {
        return "/api/index/plus_one";
    }
}
