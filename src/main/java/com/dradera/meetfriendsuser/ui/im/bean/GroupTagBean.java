package com.dradera.meetfriendsuser.ui.im.bean;

/**
 * One group tag offered when creating a group.
 */
public class GroupTagBean {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
