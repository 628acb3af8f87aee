/*
 * Read-only holder for a person's profile, photo album and follower and following counts. The two
 * follow flags are the only settable fields. A caller can update follow state in the bean after a
 * follow or unfollow without reloading it.
 */
package com.dradera.meetfriendsuser.ui.nearby.bean;

import java.util.List;

/**
 * A person's home page as seen by the viewer.
 */
public class PersonInfoBean {
    private String id;
    private String name;
    private String image;
    private String background_image;
    private String only;//显示的ID
    private List<String> images;//相册
    private String fensi_count;
    private String guanzhu_count;
    private String if_focus;//1 我已关注
    private String if_haoyou;//1 互相关注

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getBackground_image() {
        return background_image;
    }

    public String getOnly() {
        return only;
    }

    public List<String> getImages() {
        return images;
    }

    public String getFensi_count() {
        return fensi_count;
    }

    public String getGuanzhu_count() {
        return guanzhu_count;
    }

    public String getIf_focus() {
        return if_focus;
    }

    /**
     * Takes the same string convention as the field, "1" meaning followed.
     */
    public void setIf_focus(String if_focus) {
        this.if_focus = if_focus;
    }

    public String getIf_haoyou() {
        return if_haoyou;
    }

    /**
     * "1" means the two users follow each other.
     */
    public void setIf_haoyou(String if_haoyou) {
        this.if_haoyou = if_haoyou;
    }
}
