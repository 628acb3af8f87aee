/*
 * Sends uid and the name to search for to /api/index/seach_near_flock; NearbyPresenter.seachGroup
 * parses the matches as MarkerBean items.
 */
package com.dradera.meetfriendsuser.ui.nearby.request;

import com.dradera.meetfriendsuser.net.BaseRequest;
import com.dradera.meetfriendsuser.net.FieldName;

public class SeachGroupRequest extends BaseRequest {

    @FieldName("uid")
    public String uid;

    @FieldName("name")
    public String name;

    @Override
    public String getUrl() {
        return "/api/index/seach_near_flock";
    }

    public SeachGroupRequest(String uid, String name) {
        this.uid = uid;
        this.name = name;
    }
}
