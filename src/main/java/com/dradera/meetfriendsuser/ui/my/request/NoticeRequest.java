/*
 * Loads the notice index for the user with the given uid from the shopindex path group. It takes
 * no paging, unlike the service and order notice lists.
 */
package com.dradera.meetfriendsuser.ui.my.request;

import com.dradera.meetfriendsuser.net.BaseRequest;
import com.dradera.meetfriendsuser.net.FieldName;

public class NoticeRequest extends BaseRequest {
    @FieldName("uid")
    public String uid;

    public NoticeRequest(String uid) {
        this.uid = uid;
    }

    @Override
    public String getUrl() {
        return "/api/shopindex/message_index";
    }
}
