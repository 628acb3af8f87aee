/*
 * Describes the store detail call, which sends only the store id, under the id key, to
 * store_detail.
 */
package com.dradera.meetfriendsuser.ui.activity.request;

import com.dradera.meetfriendsuser.net.BaseRequest;
import com.dradera.meetfriendsuser.net.FieldName;

public class StoreDetailRequest extends BaseRequest{

    @FieldName("id")
    public String id;

    public StoreDetailRequest(String id) {
        this.id = id;
    }

    @Override
    public String getUrl() {
        return "/api/login/store_detail";
    }
}
