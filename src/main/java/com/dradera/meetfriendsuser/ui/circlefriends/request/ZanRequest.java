/*
 * Sends uid, an id and a type, each a @FieldName-tagged String, to the fixed givelike path; the
 * constructor copies the three values in that order without checking them.
 */
package com.dradera.meetfriendsuser.ui.circlefriends.request;

import com.dradera.meetfriendsuser.net.BaseRequest;
import com.dradera.meetfriendsuser.net.FieldName;

public class ZanRequest extends BaseRequest {
    @FieldName("uid")
    public String uid;
    @FieldName("id")
    public String id;
    @FieldName("type")
    public String type;

    public ZanRequest(String uid, String id, String type) {
        this.uid = uid;
        this.id = id;
        this.type = type;
    }

    @Override
    public String getUrl() {
        return "/api/index/givelike";
    }
}
