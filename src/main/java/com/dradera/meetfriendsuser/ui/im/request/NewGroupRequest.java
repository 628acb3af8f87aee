/*
 * Collects nine strings (id, uid, name, image, address, x, y, table and groupid), each under a
 * @FieldName key equal to its field name, and returns /api/index/create_flock as its path.
 */
package com.dradera.meetfriendsuser.ui.im.request;

import com.dradera.meetfriendsuser.net.BaseRequest;
import com.dradera.meetfriendsuser.net.FieldName;

public class NewGroupRequest extends BaseRequest {
    @FieldName(value = "id")
    public String id;
    @FieldName(value = "uid")
    public String uid;
    @FieldName(value = "name")
    public String name;
    @FieldName(value = "image")
    public String image;
    @FieldName(value = "address")
    public String address;
    /**
     * x and y are kept as text, so the caller must format any coordinate values as strings before
     * passing them in.
     */
    @FieldName(value = "x")
    public String x;
    @FieldName(value = "y")
    public String y;
    @FieldName(value = "table")
    public String table;
    @FieldName(value = "groupid")
    public String groupid;

    /**
     * With nine parameters of the same type, the compiler cannot catch misordered arguments; the
     * order is id first, then uid, and then the rest in field order.
     */
    public NewGroupRequest(String id, String uid, String name, String image, String address, String x, String y, String table, String groupid) {
        this.id = id;
        this.uid = uid;
        this.name = name;
        this.image = image;
        this.address = address;
        this.x = x;
        this.y = y;
        this.table = table;
        this.groupid = groupid;
    }

    @Override
    public String getUrl() {
        return "/api/index/create_flock";
    }
}
