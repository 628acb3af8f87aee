/*
 * Asks /api/login/ff_list for one page of PersonCircleFriendsBean items, sending user_id, uid,
 * page and page_count; the constructor takes user_id before uid, as
 * NearbyPresenter.getPersonInfoCircleFriends passes them.
 */
package com.dradera.meetfriendsuser.ui.nearby.request;

import com.dradera.meetfriendsuser.net.BaseRequest;
import com.dradera.meetfriendsuser.net.FieldName;

public class PersonInfoCircleFriendsRequest extends BaseRequest {

    @FieldName("user_id")
    public String user_id;

    @Override
    public String getUrl() {
        return "/api/login/ff_list";
    }

    @FieldName("uid")
    public String uid;

    @FieldName("page")
    public String page;

    @FieldName("page_count")
    public String page_count;

    public PersonInfoCircleFriendsRequest(String user_id, String uid, String page, String page_count) {
        this.user_id = user_id;
        this.uid = uid;
        this.page = page;
        this.page_count = page_count;
    }
}
