package com.dradera.meetfriendsuser.ui.activity.bean;

/**
 * Pairs a type code with a count, both as strings. CouponsFragment posts it over EventBus.
 */
public class CouponsNumEvent {
    public String type;
    public String num;

    public CouponsNumEvent(String type, String num) {
        this.type = type;
        this.num = num;
    }
}
