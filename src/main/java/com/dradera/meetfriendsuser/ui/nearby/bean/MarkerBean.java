/*
 * Serializable holder for a group shown on the map, so it can go into an Intent or Bundle as a
 * serializable extra. Coordinates, member count and distance are all strings and must be parsed
 * before numeric use. Only name, image and the two coordinates have setters; the other fields have
 * getters only in this class.
 */
package com.dradera.meetfriendsuser.ui.nearby.bean;

import java.io.Serializable;

/**
 * A group on the map (or, from an activity, just a place with a name and picture).
 */
public class MarkerBean implements Serializable {
    private String id;
    private String groupid;//环信群id
    private String name;
    private String image;
    private String x;//经度
    private String y;//纬度
    private String count;//群人数
    private String table;//群标签
    private String distance;
    private String address;
    private String if_yes;//1 已在群中

    public String getId() {
        return id;
    }

    public String getGroupid() {
        return groupid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    /**
     * x is the longitude and y the latitude, both as text.
     */
    public String getX() {
        return x;
    }

    public void setX(String x) {
        this.x = x;
    }

    public String getY() {
        return y;
    }

    public void setY(String y) {
        this.y = y;
    }

    public String getCount() {
        return count;
    }

    public String getTable() {
        return table;
    }

    public String getDistance() {
        return distance;
    }

    public String getAddress() {
        return address;
    }

    public String getIf_yes() {
        return if_yes;
    }
}
