/*
 * Carries uid, id and the paging strings page and page_count, and returns
 * /api/index/flock_notice_list as its path.
 */
package com.dradera.meetfriendsuser.ui.im.request;

import com.dradera.meetfriendsuser.net.BaseRequest;
import com.dradera.meetfriendsuser.net.FieldName;

public class GroupNoticeRequest extends BaseRequest {
    @FieldName(value = "uid")
    public String uid;
    @FieldName(value = "id")
    public String id;
    @FieldName(value = "page")
    public String page;
    @FieldName(value = "page_count")
    public String page_count;

    /**
     * The argument order is uid, id, page, page_count, the same as in GroupMemberRequest; only
     * getUrl tells the two apart.
     */
    public GroupNoticeRequest(String uid, String id, String page, String page_count) {
        this.uid = uid;
        this.id = id;
        this.page = page;
        this.page_count = page_count;
    }

    @Override
    public String getUrl() {
        return "/api/index/flock_notice_list";
    }
}
