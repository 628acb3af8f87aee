/*
 * Pairs two string identifiers, uid and user_id, with the fixed path /api/index/if_friend; the
 * constructor takes them in that order and stores them unchanged.
 */
package com.dradera.meetfriendsuser.ui.im.request;

import com.dradera.meetfriendsuser.net.BaseRequest;
import com.dradera.meetfriendsuser.net.FieldName;

public class ChatFirendRequest extends BaseRequest {
    @FieldName(value = "uid")
    public String uid;
    @FieldName(value = "user_id")
    public String user_id;

    public ChatFirendRequest(String uid, String user_id) {
        this.uid = uid;
        this.user_id = user_id;
    }

    @Override
    public String getUrl() {
        return "/api/index/if_friend";
    }
}
