/*
 * Describes the order submission built by wxPayOrder. It holds nine strings covering the user,
 * activity, contact name and phone, number, remark, pay type, coupon and the if_integral value,
 * each tied to a @FieldName key.
 */
package com.dradera.meetfriendsuser.ui.activity.request;

import com.dradera.meetfriendsuser.net.BaseRequest;
import com.dradera.meetfriendsuser.net.FieldName;

public class WXPayRequest extends BaseRequest{


    @FieldName("uid")
    public String uid;

    @FieldName("activity_id")
    public String activity_id;

    @FieldName("user_name")
    public String user_name;

    @FieldName("user_phone")
    public String user_phone;

    @FieldName("number")
    public String number;

    @FieldName("remark")
    public String remark;

    @FieldName("pay_type")
    public String pay_type;

    @FieldName("coupons_id")
    public String coupons_id;

    @FieldName("if_integral")
    public String if_integral;


    public WXPayRequest(String uid, String activity_id, String user_name, String user_phone,
                        String number, String remark, String pay_type, String coupons_id, String if_integral) {
        this.uid = uid;
        this.activity_id = activity_id;
        this.user_name = user_name;
        this.user_phone = user_phone;
        this.number = number;
        this.remark = remark;
        this.pay_type = pay_type;
        this.coupons_id = coupons_id;
        this.if_integral = if_integral;
    }

    /**
     * Returns the same apply_submit path as ZFBPayRequest. Both classes hold identical fields and
     * keys, so the server receives the same shape from either, and only the field values, such as
     * pay_type, can differ.
     */
    @Override
    public String getUrl() {
        return "/api/index/apply_submit";
    }
}
