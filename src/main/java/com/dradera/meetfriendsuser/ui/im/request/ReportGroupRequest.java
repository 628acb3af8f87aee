/*
 * Carries uid, flock_id and why strings and returns /api/index/complaints_flock.
 */
package com.dradera.meetfriendsuser.ui.im.request;

import com.dradera.meetfriendsuser.net.BaseRequest;
import com.dradera.meetfriendsuser.net.FieldName;

public class ReportGroupRequest extends BaseRequest {
    @FieldName(value = "uid")
    public String uid;
    /**
     * The group is keyed as flock_id here, while the other requests in this package that name a
     * group use id or groupid.
     */
    @FieldName(value = "flock_id")
    public String flock_id;
    @FieldName(value = "why")
    public String why;

    public ReportGroupRequest(String uid, String flock_id, String why) {
        this.uid = uid;
        this.flock_id = flock_id;
        this.why = why;
    }

    @Override
    public String getUrl() {
        return "/api/index/complaints_flock";
    }
}
