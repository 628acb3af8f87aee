/*
 * image is filled from the reply and stays null when the key is missing.
 */
package com.dradera.meetfriendsuser.ui.activity.bean;

/**
 * One banner picture.
 */
public class BannerBean {
    private String image;

    public String getImage() {
        return image;
    }
}
