/*
 * Fetches one page of a user's orders filtered by status, with the page number and page size
 * passed as strings, from a fixed path.
 */
package com.dradera.meetfriendsuser.ui.my.request;

import com.dradera.meetfriendsuser.net.BaseRequest;
import com.dradera.meetfriendsuser.net.FieldName;

/**
 * status: 1 未付款 2 待参加 3 已完成 4 退款.
 */
public class OrderListRequest extends BaseRequest {
    @FieldName("uid")
    public String uid;
    /**
     * These list codes differ from OrderBean.status: here 2 selects orders still to attend and 4
     * covers refunds, while OrderBean uses 2 for paid and 4 to 6 for the refund stages.
     */
    @FieldName("status")
    public String status;
    @FieldName("page")
    public String page;
    @FieldName("page_count")
    public String page_count;

    public OrderListRequest(String uid, String status, String page, String page_count) {
        this.uid = uid;
        this.status = status;
        this.page = page;
        this.page_count = page_count;
    }

    @Override
    public String getUrl() {
        return "/api/index/order_list";
    }
}
