package com.dradera.meetfriendsuser.ui.nearby.bean;

/**
 * One post in a person's post list.
 */
public class PersonCircleFriendsBean {
    private String id;
    private String name;//内容
    private String images;//第一张图片，可为空
    private String m;//月
    private String d;//日

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImages() {
        return images;
    }

    public String getM() {
        return m;
    }

    public String getD() {
        return d;
    }
}
