/*
 * Event payload carrying one int position, set once by the constructor.
 */
package com.dradera.meetfriendsuser.ui.circlefriends.bean;

public class OperationEvent {
    public int position;

    public OperationEvent(int position) {
        this.position = position;
    }
}
