/*
 * Packs uid, id, value and reply_id into @FieldName-tagged String fields for a request to the
 * fixed add_pinglun path.
 */
package com.dradera.meetfriendsuser.ui.circlefriends.request;

import com.dradera.meetfriendsuser.net.BaseRequest;
import com.dradera.meetfriendsuser.net.FieldName;

public class CommentRequest extends BaseRequest {
    @FieldName("uid")
    public String uid;
    @FieldName("id")
    public String id;
    @FieldName("value")
    public String value;
    @FieldName("reply_id")
    public String  reply_id;

    /**
     * Copies all four arguments as given, with no checks, so a null or empty reply_id is stored
     * exactly as passed.
     */
    public CommentRequest(String uid, String id, String value, String reply_id) {
        this.uid = uid;
        this.id = id;
        this.value = value;
        this.reply_id = reply_id;
    }

    @Override
    public String getUrl() {
        return "/api/index/add_pinglun";
    }
}
