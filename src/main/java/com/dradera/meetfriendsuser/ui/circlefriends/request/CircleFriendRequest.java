/*
 * Carries a uid, a page number and a page size for one page of the moments list as
 * @FieldName-tagged String fields, with getUrl returning the fixed moments_list path.
 */
package com.dradera.meetfriendsuser.ui.circlefriends.request;

import com.dradera.meetfriendsuser.net.BaseRequest;
import com.dradera.meetfriendsuser.net.FieldName;

public class CircleFriendRequest extends BaseRequest {
    @FieldName("uid")
    public String uid;
    @FieldName("page")
    public String page;
    @FieldName("page_count")
    public String page_count;

    public CircleFriendRequest(String uid, String page, String page_count) {
        this.uid = uid;
        this.page = page;
        this.page_count = page_count;
    }

    @Override
    public String getUrl() {
        return "/api/index/moments_list";
    }
}
