/*
 * Loads one order for a user, picked by the order id. Both ids are strings fixed in the
 * constructor and the path never changes.
 */
package com.dradera.meetfriendsuser.ui.my.request;

import com.dradera.meetfriendsuser.net.BaseRequest;
import com.dradera.meetfriendsuser.net.FieldName;

public class OrderDetailRequest extends BaseRequest {
    @FieldName("uid")
    public String uid;
    @FieldName("id")
    public String id;

    public OrderDetailRequest(String uid, String id) {
        this.uid = uid;
        this.id = id;
    }

    @Override
    public String getUrl() {
        return "/api/index/order_detail";
    }
}
