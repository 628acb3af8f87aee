package com.dradera.meetfriendsuser.ui.im.bean;

/**
 * One group announcement. Also posted on EventBus, empty, when an announcement changed.
 */
public class GroupNoticeBean {
    private String id;
    private String content;
    private String createtime;

    public String getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public String getCreatetime() {
        return createtime;
    }
}
