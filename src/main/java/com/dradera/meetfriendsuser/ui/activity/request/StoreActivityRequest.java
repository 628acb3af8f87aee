/*
 * Describes one page of a store's activity list: uid, store id, page, page_count and the x and y
 * coordinates, each keyed by @FieldName and sent to store_activity_list.
 */
package com.dradera.meetfriendsuser.ui.activity.request;

import com.dradera.meetfriendsuser.net.BaseRequest;
import com.dradera.meetfriendsuser.net.FieldName;

public class StoreActivityRequest extends BaseRequest{

    @FieldName("uid")
    public String uid;

    @FieldName("id")
    public String id;

    @FieldName("page")
    public String page;

    @FieldName("page_count")
    public String page_count;

    @FieldName("x")
    public String x;

    @FieldName("y")
    public String y;

    /**
     * uid comes before id, and HomePresenter.getStoreActivityList passes them in that order;
     * because both are plain strings, a swap would not be caught at compile time.
     */
    public StoreActivityRequest(String uid, String id, String page, String page_count, String x, String y) {
        this.uid = uid;
        this.id = id;
        this.page = page;
        this.page_count = page_count;
        this.x = x;
        this.y = y;
    }

    @Override
    public String getUrl() {
        return "/api/login/store_activity_list";
    }
}
