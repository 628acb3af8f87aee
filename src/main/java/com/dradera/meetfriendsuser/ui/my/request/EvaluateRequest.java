/*
 * Posts a review: uid is the reviewing user, id picks what is reviewed, star is the rating and
 * content is the text. All are strings set once in the constructor and sent to a fixed path.
 */
package com.dradera.meetfriendsuser.ui.my.request;

import com.dradera.meetfriendsuser.net.BaseRequest;
import com.dradera.meetfriendsuser.net.FieldName;

public class EvaluateRequest extends BaseRequest {
    @FieldName("uid")
    public String uid;
    @FieldName("id")
    public String id;
    @FieldName("star")
    public String star;
    @FieldName("content")
    public String content;

    public EvaluateRequest(String uid, String id, String star, String content) {
        this.uid = uid;
        this.id = id;
        this.star = star;
        this.content = content;
    }

    @Override
    public String getUrl() {
        return "/api/index/add_evaluate";
    }
}
