/*
 * Collects uid, name, images, address and status as @FieldName-tagged String fields for the fixed
 * add_moments path.
 */
package com.dradera.meetfriendsuser.ui.circlefriends.request;

import com.dradera.meetfriendsuser.net.BaseRequest;
import com.dradera.meetfriendsuser.net.FieldName;

public class ReleaseRequest extends BaseRequest {
    @FieldName("uid")
    public String uid;
    @FieldName("name")
    public String name;
    /**
     * images is a single String, so callers pass all image data as one value rather than a list.
     */
    @FieldName("images")
    public String images;
    @FieldName("address")
    public String address;
    @FieldName("status")
    public String status;

    /**
     * Arguments are taken in the same order as the fields and stored without any checks.
     */
    public ReleaseRequest(String uid, String name, String images, String address, String status) {
        this.uid = uid;
        this.name = name;
        this.images = images;
        this.address = address;
        this.status = status;
    }

    @Override
    public String getUrl() {
        return "/api/index/add_moments";
    }
}
