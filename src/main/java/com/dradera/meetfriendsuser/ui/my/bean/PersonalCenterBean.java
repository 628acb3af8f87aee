/*
 * Read-only data for the profile page header: display name, avatar, shown ID, background picture,
 * the following and follower counts, and the unread-notice flag, each a string.
 */
package com.dradera.meetfriendsuser.ui.my.bean;

/**
 * The header of the my page.
 */
public class PersonalCenterBean {
    private String name;
    private String image;
    private String only;//显示的ID
    private String background_image;
    /**
     * The counts arrive as strings, so they can be shown as they are but must be parsed before any
     * arithmetic.
     */
    private String guanzhu_count;//关注数
    private String fensi_count;//粉丝数
    private String if_read;//1 有未读通知

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getOnly() {
        return only;
    }

    public String getBackground_image() {
        return background_image;
    }

    public String getGuanzhu_count() {
        return guanzhu_count;
    }

    public String getFensi_count() {
        return fensi_count;
    }

    public String getIf_read() {
        return if_read;
    }
}
