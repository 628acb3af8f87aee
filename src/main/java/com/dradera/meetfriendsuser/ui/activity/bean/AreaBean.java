package com.dradera.meetfriendsuser.ui.activity.bean;

/**
 * Area ids matched from a located province/city/district; only the province id is used.
 */
public class AreaBean {
    private String province_id;

    public String getProvince_id() {
        return province_id;
    }
}
