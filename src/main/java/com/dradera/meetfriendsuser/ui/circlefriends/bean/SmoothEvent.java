/*
 * Event payload holding one int scroll position, assigned in the constructor.
 */
package com.dradera.meetfriendsuser.ui.circlefriends.bean;

public class SmoothEvent {
    public int SmoothHight;//滑动的位置

    public SmoothEvent(int smoothHight) {
        SmoothHight = smoothHight;
    }
}
