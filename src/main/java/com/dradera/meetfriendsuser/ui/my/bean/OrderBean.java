/*
 * Read-only order row for the order lists, carrying display fields, the store's chat identity, the
 * payment countdown and the review and cancel flags. Every value is a string with a getter and no
 * setter.
 */
package com.dradera.meetfriendsuser.ui.my.bean;

/**
 * One order in the order lists. status: 1 未付款 2 已付款 3 已完成 4 申请退款 5 同意退款 6 拒绝退款.
 */
public class OrderBean {
    private String id;
    /**
     * Status is a string code, with its values listed in the class comment; compare it as text,
     * not as a number.
     */
    private String status;
    private String image;
    private String name;
    private String start_time;
    private String address;
    /**
     * x and y arrive as strings beside the address, so they must be parsed before any numeric use.
     */
    private String x;
    private String y;
    private String price;//单价
    private String number;
    private String money;//实付
    private String store_name;
    private String user_store_id;//商家的聊天账号
    private String user_store_image;
    /**
     * The remaining seconds come as a string, so a countdown must parse it before counting down.
     */
    private String time_difference;//剩余支付秒数
    private String if_evaluate;//1 已评价
    private String accomplish_type;//1 商家取消

    public String getId() {
        return id;
    }

    public String getStatus() {
        return status;
    }

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public String getStart_time() {
        return start_time;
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

    public String getPrice() {
        return price;
    }

    public String getNumber() {
        return number;
    }

    public String getMoney() {
        return money;
    }

    public String getStore_name() {
        return store_name;
    }

    public String getUser_store_id() {
        return user_store_id;
    }

    public String getUser_store_image() {
        return user_store_image;
    }

    public String getTime_difference() {
        return time_difference;
    }

    public String getIf_evaluate() {
        return if_evaluate;
    }

    public String getAccomplish_type() {
        return accomplish_type;
    }
}
