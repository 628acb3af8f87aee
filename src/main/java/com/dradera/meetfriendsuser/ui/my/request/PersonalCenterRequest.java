/*
 * Loads the data for one user's profile page header. uid is the only parameter and the path is
 * fixed.
 */
package com.dradera.meetfriendsuser.ui.my.request;

import com.dradera.meetfriendsuser.net.BaseRequest;
import com.dradera.meetfriendsuser.net.FieldName;

public class PersonalCenterRequest extends BaseRequest {
    @FieldName("uid")
    public String uid;

    public PersonalCenterRequest(String uid) {
        this.uid = uid;
    }

    @Override
    public String getUrl() {
        return "/api/index/personal_center";
    }
}
