package com.dradera.meetfriendsuser.ui.nearby.request;

import com.dradera.meetfriendsuser.net.BaseRequest;
import com.dradera.meetfriendsuser.net.FieldName;

/**
 * Focus list request for one uid. The reply is read as a FocusBean list.
 */
public class FocusRequest extends BaseRequest {
    @FieldName("uid")
    public String uid;

    @Override
    public String getUrl() {
        return "/api/index/focus_list";
    }

    public FocusRequest(String uid) {
        this.uid = uid;
    }
}
