package com.dradera.meetfriendsuser.ui.my.bean;

/**
 * The user's points balance.
 */
public class IntegralBean {
    private String integral;

    public String getIntegral() {
        return integral;
    }
}
