/*
 * Wraps a single public name string, given at construction time.
 */
package com.dradera.meetfriendsuser.ui.im.bean;

public class GroupEvent{

    public String name;

    public GroupEvent(String name) {
        this.name = name;
    }
}
