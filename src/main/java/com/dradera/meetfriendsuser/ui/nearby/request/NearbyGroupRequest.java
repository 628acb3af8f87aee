/*
 * Sends the uid and the x, y position as strings to /api/index/near_flock;
 * NearbyPresenter.getNearbyGroup builds it and parses the reply as MarkerBean items.
 */
package com.dradera.meetfriendsuser.ui.nearby.request;

import com.dradera.meetfriendsuser.net.BaseRequest;
import com.dradera.meetfriendsuser.net.FieldName;

public class NearbyGroupRequest extends BaseRequest {
    @FieldName("uid")
    public String uid;

    @FieldName("x")
    public String x;

    @FieldName("y")
    public String y;

    @Override
    public String getUrl() {
        return "/api/index/near_flock";
    }

    public NearbyGroupRequest(String uid, String x, String y) {
        this.uid = uid;
        this.x = x;
        this.y = y;
    }
}
