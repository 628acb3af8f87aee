/*
 * Describes the activity detail call: an activity id plus the user's uid, each tied to a
 * @FieldName key, addressed to the activity_detail endpoint returned by getUrl.
 */
package com.dradera.meetfriendsuser.ui.activity.request;

import com.dradera.meetfriendsuser.net.BaseRequest;
import com.dradera.meetfriendsuser.net.FieldName;

public class ActivityDetailRequest extends BaseRequest{

    @FieldName("id")
    public String id;

    @FieldName("uid")
    public String uid;


    public ActivityDetailRequest(String id,String uid) {
        this.id = id;
        this.uid = uid;
    }

    @Override
    public String getUrl() {
        return "/api/login/activity_detail";
    }
}
