/*
 * Holds uid and name strings under matching @FieldName keys and returns /api/index/group_list;
 * name is stored as given, including null or empty text.
 */
package com.dradera.meetfriendsuser.ui.im.request;

import com.dradera.meetfriendsuser.net.BaseRequest;
import com.dradera.meetfriendsuser.net.FieldName;

public class GroupRequest extends BaseRequest {
    @FieldName(value = "uid")
    public String uid;
    @FieldName(value = "name")
    public String name;

    public GroupRequest(String uid, String name) {
        this.uid = uid;
        this.name = name;
    }

    @Override
    public String getUrl() {
        return "/api/index/group_list";
    }
}
