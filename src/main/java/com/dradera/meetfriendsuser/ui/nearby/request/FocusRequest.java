package com.dradera.meetfriendsuser.ui.nearby.request;

import com.dradera.meetfriendsuser.net.BaseRequest;
import com.dradera.meetfriendsuser.net.FieldName;

/**
 * Focus list request for one uid and one page (from 1). The reply is read as a FocusBean list.
 */
public class FocusRequest extends BaseRequest {
    @FieldName("uid")
    public String uid;
    @FieldName("page")
    public String page;

    @Override
    public String getUrl() {
        return "/api/index/focus_list";
    }

    public FocusRequest(String uid, String page) {
        this.uid = uid;
        this.page = page;
    }
}
