/*
 * Marks every notice of the given user as read in one call. Unlike most requests here, it goes to
 * the shopindex path group.
 */
package com.dradera.meetfriendsuser.ui.my.request;

import com.dradera.meetfriendsuser.net.BaseRequest;
import com.dradera.meetfriendsuser.net.FieldName;

public class NoticeAllReadRequest extends BaseRequest {
    @FieldName("uid")
    public String uid;

    public NoticeAllReadRequest(String uid) {
        this.uid = uid;
    }

    @Override
    public String getUrl() {
        return "/api/shopindex/all_read";
    }
}
