/*
 * A friend's user id, name and avatar from the friend list; equality is identity, since no equals
 * is defined.
 */
package com.dradera.meetfriendsuser.ui.im.bean;

/**
 * One friend in the contacts list.
 */
public class FriendBean {
    private String user_id;
    private String name;
    private String image;

    public String getUser_id() {
        return user_id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }
}
