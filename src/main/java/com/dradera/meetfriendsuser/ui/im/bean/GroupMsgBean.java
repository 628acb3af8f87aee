/*
 * Holds one group notification as ten string fields behind read-only getters. There are no
 * setters, so each getter returns whatever its field was filled with, or null if it was never
 * filled.
 */
package com.dradera.meetfriendsuser.ui.im.bean;

/**
 * One group notification: 1 申请加群 2 已同意 3 已拒绝 4 退群 5 解散 6 邀请 7 移除.
 */
public class GroupMsgBean {
    /**
     * This is a string, so compare it with equals against "1" to "7", not as a number.
     */
    private String type;
    private String type_is;//申请：0 待审核 1 已同意 2 已拒绝
    private String user_id;
    private String user_name;
    private String groupid;
    private String flock_name;
    private String flock_image;
    private String flock_userhome_id;//群主id
    private String jieshao;
    private String createtime;

    public String getType() {
        return type;
    }

    public String getType_is() {
        return type_is;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getGroupid() {
        return groupid;
    }

    public String getFlock_name() {
        return flock_name;
    }

    public String getFlock_image() {
        return flock_image;
    }

    public String getFlock_userhome_id() {
        return flock_userhome_id;
    }

    public String getJieshao() {
        return jieshao;
    }

    public String getCreatetime() {
        return createtime;
    }
}
