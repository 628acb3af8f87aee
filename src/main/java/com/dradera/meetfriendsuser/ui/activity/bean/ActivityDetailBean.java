/*
 * Holds an activity's detail reply, read only through getters. Every value is the server's text,
 * counts and coordinates included, so callers convert values where they need numbers.
 */
package com.dradera.meetfriendsuser.ui.activity.bean;

import java.util.List;

/**
 * One activity with its store and the users signed up for it.
 */
public class ActivityDetailBean {
    private String id;
    private String name;
    private String image;
    private String start_time;
    /**
     * Kept as the server's text, like start_time. Nothing here parses or compares the times.
     */
    private String end_time;
    private String address;
    private String x;//经度
    private String y;//纬度
    /**
     * The price as text, with no format enforced here.
     */
    private String money;
    private String order_count;//报名人数
    private String content;
    private String if_apply;//0 可报名 1 已报名 2 未开始 3 已结束
    private String store_id;
    private String user_store_id;//商家的聊天账号
    private String store_name;
    private String store_image;
    private String store_address;
    /**
     * The store's counts of activities and comments, both as text.
     */
    private String store_activity_count;
    private String store_evaluate_count;
    /**
     * Null when the reply lacks the key, and an empty list when the key holds an empty array.
     */
    private List<SignUpBean> order_list;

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

    public String getEnd_time() {
        return end_time;
    }

    public String getAddress() {
        return address;
    }

    public String getX() {
        return x;
    }

    public String getY() {
        return y;
    }

    public String getMoney() {
        return money;
    }

    public String getOrder_count() {
        return order_count;
    }

    public String getContent() {
        return content;
    }

    public String getIf_apply() {
        return if_apply;
    }

    public String getStore_id() {
        return store_id;
    }

    public String getUser_store_id() {
        return user_store_id;
    }

    public String getStore_name() {
        return store_name;
    }

    public String getStore_image() {
        return store_image;
    }

    public String getStore_address() {
        return store_address;
    }

    public String getStore_activity_count() {
        return store_activity_count;
    }

    public String getStore_evaluate_count() {
        return store_evaluate_count;
    }

    public List<SignUpBean> getOrder_list() {
        return order_list;
    }

    /**
     * One signed-up user, with userhome_id, name and picture.
     */
    public static class SignUpBean {
        private String userhome_id;
        private String name;
        private String image;

        public String getUserhome_id() {
            return userhome_id;
        }

        public String getName() {
            return name;
        }

        public String getImage() {
            return image;
        }
    }
}
