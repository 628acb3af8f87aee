/*
 * Holds one coupon of the user with every field kept as a String, including the amounts and the
 * validity times, so callers parse them before any arithmetic or comparison. The fields are
 * private and have no setters, so only reflection can fill them.
 */
package com.dradera.meetfriendsuser.ui.activity.bean;

/**
 * One coupon of the user.
 */
public class CoupinsBean {
    private String id;
    private String name;
    private String money;//面额，整数
    private String full_money;//满多少可用
    private String start_time;
    private String end_time;
    private String intro;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getMoney() {
        return money;
    }

    public String getFull_money() {
        return full_money;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public String getIntro() {
        return intro;
    }
}
