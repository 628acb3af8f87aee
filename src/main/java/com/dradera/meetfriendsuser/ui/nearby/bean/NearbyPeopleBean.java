/*
 * Read-only holder for one row of the nearby-people list. Every value is a string, including age,
 * distance and the post count f_count. Numeric use therefore needs parsing and a null check.
 */
package com.dradera.meetfriendsuser.ui.nearby.bean;

/**
 * One person near me.
 */
public class NearbyPeopleBean {
    private String id;
    private String name;
    private String image;
    private String sex;//男/女
    private String age;
    private String distance;
    private String f_count;//朋友圈条数

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getSex() {
        return sex;
    }

    public String getAge() {
        return age;
    }

    public String getDistance() {
        return distance;
    }

    public String getF_count() {
        return f_count;
    }
}
