/*
 * Carries uid, an id, and the paging pair page and page_count, all as strings, and returns
 * /api/index/friend_user_list as its path.
 */
package com.dradera.meetfriendsuser.ui.im.request;

import com.dradera.meetfriendsuser.net.BaseRequest;
import com.dradera.meetfriendsuser.net.FieldName;

public class GroupMemberRequest extends BaseRequest {
    @FieldName(value = "uid")
    public String uid;
    @FieldName(value = "id")
    public String id;
    /**
     * Paging values are strings, so callers pass numbers as text; the same page and page_count
     * keys also appear in FriendRequest and GroupNoticeRequest.
     */
    @FieldName(value = "page")
    public String page;
    @FieldName(value = "page_count")
    public String page_count;

    public GroupMemberRequest(String uid, String id, String page, String page_count) {
        this.uid = uid;
        this.id = id;
        this.page = page;
        this.page_count = page_count;
    }

    @Override
    public String getUrl() {
        return "/api/index/friend_user_list";
    }
}
