package com.dradera.meetfriendsuser.ui.nearby.request;

import com.dradera.meetfriendsuser.net.BaseRequest;
import com.dradera.meetfriendsuser.net.FieldName;

/**
 * Asks for one page (from 1) of the fan list of the given uid, sent as the uid and page fields.
 */
public class FansRequest extends BaseRequest {
    @FieldName("uid")
    public String uid;
    @FieldName("page")
    public String page;

    @Override
    public String getUrl() {
        return "/api/index/fans_list";
    }

    public FansRequest(String uid, String page) {
        this.uid = uid;
        this.page = page;
    }
}
