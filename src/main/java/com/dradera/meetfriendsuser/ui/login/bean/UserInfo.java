/*
 * Holds one user record as strings. Five fields can be set (id, name, image, isFriends, isGroup);
 * the others are read-only and keep whatever they were filled with.
 */
package com.dradera.meetfriendsuser.ui.login.bean;

import java.io.Serializable;

/**
 * The class declares no serialVersionUID, so Java serialization computes one from the class shape.
 * Adding or removing a field then makes earlier serialized copies unreadable.
 */
public class UserInfo implements Serializable {

    private String id;
    private String token;
    private String name;
    private String image;
    private String phone;
    private String sex;
    private String age;
    private String background_image;
    /**
     * Both flags are plain strings, not booleans, so compare them with equals.
     */
    private String isFriends;
    private String isGroup;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getToken() {
        return token;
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

    public String getPhone() {
        return phone;
    }

    public String getSex() {
        return sex;
    }

    public String getAge() {
        return age;
    }

    public String getBackground_image() {
        return background_image;
    }

    public String getIsFriends() {
        return isFriends;
    }

    public void setIsFriends(String isFriends) {
        this.isFriends = isFriends;
    }

    public String getIsGroup() {
        return isGroup;
    }

    public void setIsGroup(String isGroup) {
        this.isGroup = isGroup;
    }
}
