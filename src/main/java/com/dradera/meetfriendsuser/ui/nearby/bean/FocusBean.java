package com.dradera.meetfriendsuser.ui.nearby.bean;

/**
 * One user in the fans or following list.
 */
public class FocusBean {
    private String user_id;
    private String name;
    private String image;
    private String if_fans;//1 已回关

    public String getUser_id() {
        return user_id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getIf_fans() {
        return if_fans;
    }
}
