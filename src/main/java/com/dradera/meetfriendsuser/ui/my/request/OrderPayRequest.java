/*
 * Starts payment of one order for a user: id picks the order and pay_type the channel. All values
 * are strings sent to one fixed path.
 */
package com.dradera.meetfriendsuser.ui.my.request;

import com.dradera.meetfriendsuser.net.BaseRequest;
import com.dradera.meetfriendsuser.net.FieldName;

/**
 * Pays an unpaid order; pay_type 1 WeChat, 2 Alipay.
 */
public class OrderPayRequest extends BaseRequest {
    @FieldName("uid")
    public String uid;
    @FieldName("id")
    public String id;
    /**
     * pay_type is not checked here, so any value is sent exactly as the caller gives it.
     */
    @FieldName("pay_type")
    public String pay_type;

    public OrderPayRequest(String uid, String id, String pay_type) {
        this.uid = uid;
        this.id = id;
        this.pay_type = pay_type;
    }

    @Override
    public String getUrl() {
        return "/api/index/pay";
    }
}
