/*
 * Carries the uid, user_id and status fields to /api/index/focus_user;
 * NearbyPresenter.focusOrCancel builds it and reads the reply as a String.
 */
package com.dradera.meetfriendsuser.ui.nearby.request;

import com.dradera.meetfriendsuser.net.BaseRequest;
import com.dradera.meetfriendsuser.net.FieldName;

public class FocusOrCancelRequest extends BaseRequest {
    @FieldName("uid")
    public String uid;

    @FieldName("user_id")
    public String user_id;

    @FieldName("status")
    public String status;

    @Override
    public String getUrl() {
        return "/api/index/focus_user";
    }

    public FocusOrCancelRequest(String uid, String user_id, String status) {
        this.uid = uid;
        this.user_id = user_id;
        this.status = status;
    }
}
