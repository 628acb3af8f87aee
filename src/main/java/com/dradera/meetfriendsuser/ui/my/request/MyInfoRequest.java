/*
 * Loads the profile data of the user with the given uid. uid is the only parameter and the path is
 * fixed.
 */
package com.dradera.meetfriendsuser.ui.my.request;

import com.dradera.meetfriendsuser.net.BaseRequest;
import com.dradera.meetfriendsuser.net.FieldName;

public class MyInfoRequest extends BaseRequest {
    @FieldName("uid")
    public String uid;

    public MyInfoRequest(String uid) {
        this.uid = uid;
    }

    @Override
    public String getUrl() {
        return "/api/index/my_data";
    }
}
