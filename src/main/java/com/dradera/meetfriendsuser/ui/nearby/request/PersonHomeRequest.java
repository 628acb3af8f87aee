/*
 * Sends uid and user_id to /api/login/personal_center; NearbyPresenter.getPersonInfo builds it and
 * reads the single reply as a PersonInfoBean.
 */
package com.dradera.meetfriendsuser.ui.nearby.request;

import com.dradera.meetfriendsuser.net.BaseRequest;
import com.dradera.meetfriendsuser.net.FieldName;

public class PersonHomeRequest extends BaseRequest {
    @FieldName("uid")
    public String uid;

    @FieldName("user_id")
    public String user_id;

    @Override
    public String getUrl() {
        return "/api/login/personal_center";
    }


    public PersonHomeRequest(String uid, String user_id) {
        this.uid = uid;
        this.user_id = user_id;
    }
}
