/*
 * Fetches the points balance for one user id. uid is the only parameter, set in the constructor,
 * and getUrl returns a fixed path.
 */
package com.dradera.meetfriendsuser.ui.my.request;

import com.dradera.meetfriendsuser.net.BaseRequest;
import com.dradera.meetfriendsuser.net.FieldName;

public class IntegralRequest extends BaseRequest {
    @FieldName("uid")
    public String uid;

    public IntegralRequest(String uid) {
        this.uid = uid;
    }

    @Override
    public String getUrl() {
        return "/api/index/my_points";
    }
}
