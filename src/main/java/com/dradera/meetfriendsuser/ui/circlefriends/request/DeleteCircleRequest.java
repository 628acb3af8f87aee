/*
 * Holds a uid and the id to delete as @FieldName-tagged String fields, with getUrl fixed to the
 * delete_moments path; the constructor copies both arguments unchecked.
 */
package com.dradera.meetfriendsuser.ui.circlefriends.request;

import com.dradera.meetfriendsuser.net.BaseRequest;
import com.dradera.meetfriendsuser.net.FieldName;

public class DeleteCircleRequest extends BaseRequest {
    @FieldName("uid")
    public String  uid;
    @FieldName("id")
    public String  id;

    public DeleteCircleRequest(String uid, String id) {
        this.uid = uid;
        this.id = id;
    }

    @Override
    public String getUrl() {
        return "/api/index/delete_moments";
    }
}
