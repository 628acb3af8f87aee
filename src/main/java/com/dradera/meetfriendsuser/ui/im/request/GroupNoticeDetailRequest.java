/*
 * Holds id and uid strings and returns /api/index/flock_notice_detail.
 */
package com.dradera.meetfriendsuser.ui.im.request;

import com.dradera.meetfriendsuser.net.BaseRequest;
import com.dradera.meetfriendsuser.net.FieldName;

public class GroupNoticeDetailRequest extends BaseRequest {
    @FieldName(value = "id")
    public String id;
    @FieldName(value = "uid")
    public String uid;

    /**
     * Like NewGroupRequest, but unlike the other requests here, this constructor takes id before
     * uid; both are String, so swapped arguments still compile.
     */
    public GroupNoticeDetailRequest(String id, String uid) {
        this.id = id;
        this.uid = uid;
    }

    @Override
    public String getUrl() {
        return "/api/index/flock_notice_detail";
    }
}
