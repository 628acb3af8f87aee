/*
 * Describes the request for an activity's payment details, pairing the user uid with the activity
 * id and targeting apply_pay under /api/index.
 */
package com.dradera.meetfriendsuser.ui.activity.request;

import com.dradera.meetfriendsuser.net.BaseRequest;
import com.dradera.meetfriendsuser.net.FieldName;

public class PayDetailRequest extends BaseRequest{

    @FieldName("uid")
    public String uid;

    @FieldName("id")
    public String id;

    public PayDetailRequest(String uid, String id) {
        this.uid = uid;
        this.id = id;
    }

    @Override
    public String getUrl() {
        return "/api/index/apply_pay";
    }


}
