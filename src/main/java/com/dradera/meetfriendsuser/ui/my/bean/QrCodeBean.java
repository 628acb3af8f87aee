/*
 * Holds one download QR picture per platform, iOS and Android, as read-only strings with getters
 * only.
 */
package com.dradera.meetfriendsuser.ui.my.bean;

/**
 * The app download QR codes.
 */
public class QrCodeBean {
    private String ios_image;
    private String android_image;

    public String getIos_image() {
        return ios_image;
    }

    public String getAndroid_image() {
        return android_image;
    }
}
