package com.dradera.meetfriendsuser.ui.my.request;

import com.dradera.meetfriendsuser.net.BaseRequest;
import com.dradera.meetfriendsuser.net.FieldName;

/**
 * One operation on an order; the type picks the path: 1 cancel, 2 complete, 3 delete,
 * 5 cancel the refund (a refund itself is OrderRefundRequest).
 */
public class OrderOperationRequest extends BaseRequest {
    @FieldName("uid")
    public String uid;
    @FieldName("id")
    public String id;
    @FieldName("type")
    public String type;

    public OrderOperationRequest(String uid, String id, String type) {
        this.uid = uid;
        this.id = id;
        this.type = type;
    }

    @Override
    public String getUrl() {
        switch (type) {
            case "1":
                return "/api/index/cancel_order";
            case "2":
                return "/api/index/accomplish_order";
            case "3":
                return "/api/index/delete_order";
            default:
                return "/api/index/cancel_refund";
        }
    }
}
