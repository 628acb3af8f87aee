/*
 * Wraps a single public name string, set through the constructor.
 */
package com.dradera.meetfriendsuser.ui.im.bean;

public class FriendEvent{

    public String name;

    public FriendEvent(String name) {
        this.name = name;
    }
}
