package com.dradera.meetfriendsuser.ui.im.bean;

/**
 * Whether the chat partner is a friend.
 */
public class ChatFirendBean {
    private String if_haoyou;//1 是好友 0 不是

    public String getIf_haoyou() {
        return if_haoyou;
    }
}
