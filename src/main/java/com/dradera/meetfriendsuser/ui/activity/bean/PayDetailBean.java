/*
 * Holds the checkout data for one activity: the activity itself, its price and start time, the
 * store, the contact, the quantity bounds, the points the user may spend with their money value,
 * and the coupon the server picked. It is Serializable, so the whole bean can travel between
 * screens in an Intent extra. Only the contact name and phone have setters, so every other field
 * stays as parsed.
 */
package com.dradera.meetfriendsuser.ui.activity.bean;

import java.io.Serializable;

/**
 * Checkout data for one activity: the activity, its quantity limits, the contact,
 * the user's points and the coupon chosen by the server.
 */
public class PayDetailBean implements Serializable {
    private String id;
    private String name;
    private String image;
    private String start_time;
    private String address;
    private String money;//单价
    private String store_name;
    private String user_name;
    private String user_phone;
    /**
     * The lower and upper quantity bounds are Strings, so both must be parsed before a count is
     * compared with them.
     */
    private String least;//最少报名数
    private String most;//最多报名数
    private String integral;//可用积分，整数
    private String integral_money;//积分可抵金额
    private String coupons_id;
    private String coupons_money;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getAddress() {
        return address;
    }

    public String getMoney() {
        return money;
    }

    public String getStore_name() {
        return store_name;
    }

    public String getUser_name() {
        return user_name;
    }

    /**
     * This replaces the contact the server filled in, and the new value travels with the bean when
     * it is serialized.
     */
    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getUser_phone() {
        return user_phone;
    }

    public void setUser_phone(String user_phone) {
        this.user_phone = user_phone;
    }

    public String getLeast() {
        return least;
    }

    public String getMost() {
        return most;
    }

    public String getIntegral() {
        return integral;
    }

    public String getIntegral_money() {
        return integral_money;
    }

    public String getCoupons_id() {
        return coupons_id;
    }

    public String getCoupons_money() {
        return coupons_money;
    }
}
