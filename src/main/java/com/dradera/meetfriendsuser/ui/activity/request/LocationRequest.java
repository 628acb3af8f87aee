/*
 * Describes the location report: the user's uid and the x and y coordinates as strings, keyed by
 * @FieldName and sent to the location endpoint.
 */
package com.dradera.meetfriendsuser.ui.activity.request;

import com.dradera.meetfriendsuser.net.BaseRequest;
import com.dradera.meetfriendsuser.net.FieldName;

public class LocationRequest extends BaseRequest{

    @FieldName("uid")
    public String uid;

    @FieldName("x")
    public String x;

    @FieldName("y")
    public String y;

    public LocationRequest(String uid, String x, String y) {
        this.uid = uid;
        this.x = x;
        this.y = y;
    }

    @Override
    public String getUrl() {
        return "/api/login/location";
    }
}
