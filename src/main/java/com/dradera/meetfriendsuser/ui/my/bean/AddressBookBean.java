package com.dradera.meetfriendsuser.ui.my.bean;

/**
 * One phone contact and whether that phone is registered. sortLetters is the index
 * letter the app sets from the name.
 */
public class AddressBookBean {
    private String name;
    private String phone;
    private String image;
    private String if_zhuce;//1 已注册
    private String sortLetters;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public String getImage() {
        return image;
    }

    public String getIf_zhuce() {
        return if_zhuce;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }
}
