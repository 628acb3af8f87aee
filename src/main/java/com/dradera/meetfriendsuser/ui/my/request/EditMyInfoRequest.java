package com.dradera.meetfriendsuser.ui.my.request;

import com.dradera.meetfriendsuser.net.BaseRequest;
import com.dradera.meetfriendsuser.net.FieldName;

/**
 * Profile edit. An empty value leaves that item as it is; image and background_image are
 * Base64 pictures, images is the album as a JSON array.
 */
public class EditMyInfoRequest extends BaseRequest {
    @FieldName("uid")
    public String uid;
    @FieldName("name")
    public String name;
    @FieldName("sex")
    public String sex;
    @FieldName("age")
    public String age;
    @FieldName("image")
    public String image;
    @FieldName("images")
    public String images;
    @FieldName("background_image")
    public String background_image;

    public EditMyInfoRequest(String uid, String name, String sex, String age, String image, String images, String background_image) {
        this.uid = uid;
        this.name = name;
        this.sex = sex;
        this.age = age;
        this.image = image;
        this.images = images;
        this.background_image = background_image;
    }

    @Override
    public String getUrl() {
        return "/api/index/edit_my_data";
    }
}
