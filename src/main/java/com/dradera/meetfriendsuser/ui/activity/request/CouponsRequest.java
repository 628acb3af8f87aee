/*
 * Describes the coupon list query for a user: uid, money and status strings with their @FieldName
 * keys. It targets user_coupons_list, which sits under /api/index rather than /api/login.
 */
package com.dradera.meetfriendsuser.ui.activity.request;

import com.dradera.meetfriendsuser.net.BaseRequest;
import com.dradera.meetfriendsuser.net.FieldName;

public class CouponsRequest extends BaseRequest{

    @FieldName("uid")
    public String uid;

    @FieldName("money")
    public String money;

    @FieldName("status")
    public String status;

    public CouponsRequest(String uid, String money, String status) {
        this.uid = uid;
        this.money = money;
        this.status = status;
    }

    @Override
    public String getUrl() {
        return "/api/index/user_coupons_list";
    }
}
