/*
 * Fetches one page of order notices for a user, with the page number and size given as strings.
 * The path sits under shopindex like the other notice requests.
 */
package com.dradera.meetfriendsuser.ui.my.request;

import com.dradera.meetfriendsuser.net.BaseRequest;
import com.dradera.meetfriendsuser.net.FieldName;

public class OrderNoticeRequest extends BaseRequest {
    @FieldName("uid")
    public String uid;
    @FieldName("page")
    public String page;
    @FieldName("page_count")
    public String page_count;

    public OrderNoticeRequest(String uid, String page, String page_count) {
        this.uid = uid;
        this.page = page;
        this.page_count = page_count;
    }

    @Override
    public String getUrl() {
        return "/api/shopindex/ordermessage_list";
    }
}
