/*
 * Applies for a refund of one order, sending the user id, the order id and a free-text reason to a
 * fixed path. Cancelling the refund goes through OrderOperationRequest with type 5.
 */
package com.dradera.meetfriendsuser.ui.my.request;

import com.dradera.meetfriendsuser.net.BaseRequest;
import com.dradera.meetfriendsuser.net.FieldName;

public class OrderRefundRequest extends BaseRequest {
    @FieldName("uid")
    public String uid;
    @FieldName("id")
    public String id;
    @FieldName("reason")
    public String reason;

    public OrderRefundRequest(String uid, String id, String reason) {
        this.uid = uid;
        this.id = id;
        this.reason = reason;
    }

    @Override
    public String getUrl() {
        return "/api/index/apply_refund";
    }
}
