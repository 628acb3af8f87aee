/*
 * Builds the request that sends the caller's version_number, stored as given, to the relative path
 * /api/login/if_apple_and returned by getUrl.
 */
package com.dradera.meetfriendsuser.ui.login.request;

import com.dradera.meetfriendsuser.net.BaseRequest;
import com.dradera.meetfriendsuser.net.FieldName;

public class AuditStateRequest extends BaseRequest {

    @FieldName("version_number")
    public String version_number;

    public AuditStateRequest(String version_number) {
        this.version_number = version_number;
    }

    @Override
    public String getUrl() {
        return "/api/login/if_apple_and";
    }
}
