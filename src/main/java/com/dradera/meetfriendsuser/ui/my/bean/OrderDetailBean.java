/*
 * Full single-order record for a detail view: identifiers, status, activity, buyer contact and
 * note, prices, the store's chat identity, the created, paid and finished times, and the cancel
 * and review flags. It implements Serializable, so an instance can be put into an Intent or Bundle
 * extra whole. Every field is a String, which is serializable, so any field added later must also
 * be serializable or writing the object fails.
 */
package com.dradera.meetfriendsuser.ui.my.bean;

import java.io.Serializable;

/**
 * One order with its activity, contact and times.
 */
public class OrderDetailBean implements Serializable {
    /**
     * id is kept apart from order, which the field comment marks as the order number shown to the
     * user.
     */
    private String id;
    private String status;
    private String order;//订单号
    private String activity_id;
    private String name;
    private String image;
    private String start_time;
    private String address;
    private String user_name;
    private String user_phone;
    private String remark;
    /**
     * Both the original price and the paid money are kept as strings; no difference between them
     * is computed here.
     */
    private String original_price;
    private String money;
    private String store_name;
    private String user_store_id;
    private String user_store_image;
    private String createtime;
    private String pay_time;
    private String accomplish_time;
    private String accomplish_type;//1 商家取消
    /**
     * Review flag as a string; OrderBean documents 1 as reviewed for its own copy of this flag.
     */
    private String if_evaluate;

    public String getId() {
        return id;
    }

    public String getStatus() {
        return status;
    }

    public String getOrder() {
        return order;
    }

    public String getActivity_id() {
        return activity_id;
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

    public String getUser_name() {
        return user_name;
    }

    public String getUser_phone() {
        return user_phone;
    }

    public String getRemark() {
        return remark;
    }

    public String getOriginal_price() {
        return original_price;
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

    public String getCreatetime() {
        return createtime;
    }

    public String getPay_time() {
        return pay_time;
    }

    public String getAccomplish_time() {
        return accomplish_time;
    }

    public String getIf_evaluate() {
        return if_evaluate;
    }

    public String getAccomplish_type() {
        return accomplish_type;
    }
}
