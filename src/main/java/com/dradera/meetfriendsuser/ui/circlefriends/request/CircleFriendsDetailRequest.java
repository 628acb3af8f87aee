/*
 * Carries an id and a uid as @FieldName-tagged String fields and points getUrl at the fixed
 * moments_list_detail path; the constructor copies both unchecked.
 */
package com.dradera.meetfriendsuser.ui.circlefriends.request;

import com.dradera.meetfriendsuser.net.BaseRequest;
import com.dradera.meetfriendsuser.net.FieldName;

public class CircleFriendsDetailRequest extends BaseRequest {
    @FieldName("id")
    public String id;
    @FieldName("uid")
    public String uid;

    public CircleFriendsDetailRequest(String id, String uid) {
        this.id = id;
        this.uid = uid;
    }

    @Override
    public String getUrl() {
        return "/api/index/moments_list_detail";
    }
}
