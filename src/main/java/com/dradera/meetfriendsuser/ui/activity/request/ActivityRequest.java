/*
 * Describes the filtered, paged activity list call built by HomePresenter.getActivityList. It
 * holds nine string parameters, each tied to a @FieldName key, and is sent to the index_activity
 * endpoint.
 */
package com.dradera.meetfriendsuser.ui.activity.request;

import com.dradera.meetfriendsuser.net.BaseRequest;
import com.dradera.meetfriendsuser.net.FieldName;

public class ActivityRequest extends BaseRequest {

    @FieldName("uid")
    public String uid;

    @FieldName("name")
    public String name;

    @FieldName("page")
    public String page;

    @FieldName("page_count")
    public String page_count;

    @FieldName("area_id")
    public String area_id;

    @FieldName("type_id")
    public String type_id;

    @FieldName("x")
    public String x;

    @FieldName("y")
    public String y;

    @FieldName("sort_type")
    public String sort_type;

    /**
     * Arguments are stored in the order they are declared with no checks, so null or empty values
     * reach the request exactly as given; swapping two arguments at a call site would silently
     * send them under the wrong keys.
     */
    public ActivityRequest(String uid, String name, String page, String page_count,
                           String area_id, String type_id, String x, String y, String sort_type) {
        this.uid = uid;
        this.name = name;
        this.page = page;
        this.page_count = page_count;
        this.area_id = area_id;
        this.type_id = type_id;
        this.x = x;
        this.y = y;
        this.sort_type = sort_type;
    }

    @Override
    public String getUrl() {
        return "/api/login/index_activity";
    }
}
