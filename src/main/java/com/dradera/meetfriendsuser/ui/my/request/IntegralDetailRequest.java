/*
 * Fetches one page of a user's points history. type filters the list with values chosen by
 * callers, while page and page_count give the page number and the page size.
 */
package com.dradera.meetfriendsuser.ui.my.request;

import com.dradera.meetfriendsuser.net.BaseRequest;
import com.dradera.meetfriendsuser.net.FieldName;

public class IntegralDetailRequest extends BaseRequest {
    @FieldName("uid")
    public String uid;
    @FieldName("type")
    public String type;
    /**
     * Paging values are strings, so callers convert their counters; for example, page 2 with size
     * 10 is sent as "2" and "10".
     */
    @FieldName("page")
    public String page;
    @FieldName("page_count")
    public String page_count;

    public IntegralDetailRequest(String uid, String type, String page, String page_count) {
        this.uid = uid;
        this.type = type;
        this.page = page;
        this.page_count = page_count;
    }

    @Override
    public String getUrl() {
        return "/api/index/balance_list";
    }
}
