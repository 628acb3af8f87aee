/*
 * Serializable so NewGroupActivity can read it from the "bean" extra. Its id is the server record
 * id, which GroupMemberActivity stores and passes on as "id", separate from the chat-group id.
 */
package com.dradera.meetfriendsuser.ui.im.bean;

import java.io.Serializable;

/**
 * One group's details.
 */
public class GroupDetailBean implements Serializable {
    private String id;//群记录id
    private String name;
    private String notice;//0 未设置群公告
    private String table;//群标签
    private String count;//群人数

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getNotice() {
        return notice;
    }

    public String getTable() {
        return table;
    }

    public String getCount() {
        return count;
    }
}
