/*
 * Sends uid, x and y plus the gender and age_group filters to /api/login/near, each as the string
 * the caller gave; NearbyPresenter.getNearbyPeople builds it and reads the reply as
 * NearbyPeopleBean items.
 */
package com.dradera.meetfriendsuser.ui.nearby.request;

import com.dradera.meetfriendsuser.net.BaseRequest;
import com.dradera.meetfriendsuser.net.FieldName;

public class NearbyPeopleRequest extends BaseRequest {

    @FieldName("uid")
    public String uid;

    @FieldName("x")
    public String x;

    @FieldName("y")
    public String y;

    @FieldName("gender")
    public String gender;

    @FieldName("age_group")
    public String age_group;

    @Override
    public String getUrl() {
        return "/api/login/near";
    }

    public NearbyPeopleRequest(String uid, String x, String y, String gender, String age_group) {
        this.uid = uid;
        this.x = x;
        this.y = y;
        this.gender = gender;
        this.age_group = age_group;
    }
}
