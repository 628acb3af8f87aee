package com.dradera.meetfriendsuser.ui.nearby.request;

import com.dradera.meetfriendsuser.net.BaseRequest;
import com.dradera.meetfriendsuser.net.FieldName;

/**
 * Asks for the fan list of the given uid, sent as the uid field.
 */
public class FansRequest extends BaseRequest {
    @FieldName("uid")
    public String uid;

    @Override
    public String getUrl() {
        return "/api/index/fans_list";
    }

    public FansRequest(String uid) {
        this.uid = uid;
    }
}
