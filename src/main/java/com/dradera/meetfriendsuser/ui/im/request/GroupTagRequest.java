/*
 * Wraps a single uid string and points at /api/index/flocktable_list through getUrl.
 */
package com.dradera.meetfriendsuser.ui.im.request;

import com.dradera.meetfriendsuser.net.BaseRequest;
import com.dradera.meetfriendsuser.net.FieldName;

public class GroupTagRequest extends BaseRequest {
    @FieldName(value = "uid")
    public String uid;

    public GroupTagRequest(String uid) {
        this.uid = uid;
    }

    @Override
    public String getUrl() {
        return "/api/index/flocktable_list";
    }
}
