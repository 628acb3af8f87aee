/*
 * Describes the lookup that turns three area names into one area record. The area_yi, area_er and
 * area_san name strings are stored under matching @FieldName keys, and getUrl returns
 * area_like_list.
 */
package com.dradera.meetfriendsuser.ui.activity.request;

import com.dradera.meetfriendsuser.net.BaseRequest;
import com.dradera.meetfriendsuser.net.FieldName;

public class GetAreaIdRequest extends BaseRequest{

    @FieldName("area_yi_name")
    public String area_yi_name;

    @FieldName("area_er_name")
    public String area_er_name;


    @FieldName("area_san_name")
    public String area_san_name;



    public GetAreaIdRequest(String area_yi_name, String area_er_name, String area_san_name) {
        this.area_yi_name = area_yi_name;
        this.area_er_name = area_er_name;
        this.area_san_name = area_san_name;
    }

    @Override
    public String getUrl() {
        return "/api/login/area_like_list";
    }
}
