/*
 * Describes one page of reviews for an item: uid, id, page and page_count are stored as strings
 * with their @FieldName keys, and getUrl points at evaluate_list.
 */
package com.dradera.meetfriendsuser.ui.activity.request;

import com.dradera.meetfriendsuser.net.BaseRequest;
import com.dradera.meetfriendsuser.net.FieldName;

public class ActivityEvaluateRequest extends BaseRequest{

    @FieldName("uid")
    public String uid;

    @FieldName("id")
    public String id;

    @FieldName("page")
    public String page;

    @FieldName("page_count")
    public String page_count;

    public ActivityEvaluateRequest(String uid, String id, String page, String page_count) {
        this.uid = uid;
        this.id = id;
        this.page = page;
        this.page_count = page_count;
    }

    @Override
    public String getUrl() {
        return "/api/login/evaluate_list";
    }
}
