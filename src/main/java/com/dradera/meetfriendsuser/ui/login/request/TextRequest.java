/*
 * Sends one id, stored as given, to /api/login/ruzhu_xieyi, the path returned by getUrl.
 */
package com.dradera.meetfriendsuser.ui.login.request;

import com.dradera.meetfriendsuser.net.BaseRequest;
import com.dradera.meetfriendsuser.net.FieldName;

public class TextRequest extends BaseRequest {


    @FieldName("id") public String id;

    public TextRequest(String id) {
        this.id = id;
    }

    @Override
    public String getUrl() {
        return "/api/login/ruzhu_xieyi";
    }
}
