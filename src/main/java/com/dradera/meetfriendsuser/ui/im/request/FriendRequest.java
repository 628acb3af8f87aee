/*
 * Bundles uid, the paging values page and page_count, a field literally named String, and id, and
 * returns /api/index/friend_list from getUrl.
 */
package com.dradera.meetfriendsuser.ui.im.request;

import com.dradera.meetfriendsuser.net.BaseRequest;
import com.dradera.meetfriendsuser.net.FieldName;

public class FriendRequest extends BaseRequest {
    @FieldName(value = "uid")
    public String uid;
    @FieldName(value = "page")
    public String page;
    @FieldName(value = "page_count")
    public String page_count;
    @FieldName(value = "String")
    public String String;
    @FieldName(value = "id")
    public String id;

    public FriendRequest(String uid, String page, String page_count, String string, String id) {
        this.uid = uid;
        this.page = page;
        this.page_count = page_count;
        this.String = string;
        this.id = id;
    }

    @Override
    public String getUrl() {
        return "/api/index/friend_list";
    }
}
