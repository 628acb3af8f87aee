/*
 * Describes one store in the merchants list: its name, picture, star level, counts of activities
 * and comments, distance and browse count. All are kept as Strings, so they are shown as given and
 * must be parsed before any arithmetic.
 */
package com.dradera.meetfriendsuser.ui.activity.bean;

/**
 * One store in the merchants list.
 */
public class MerchantsBean {
    private String id;
    private String name;
    private String image;
    private String star;//星级，整数
    private String c_count;//活动数
    private String e_count;//评论数
    private String distance;
    private String browse;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getStar() {
        return star;
    }

    public String getC_count() {
        return c_count;
    }

    public String getE_count() {
        return e_count;
    }

    public String getDistance() {
        return distance;
    }

    public String getBrowse() {
        return browse;
    }
}
