/*
 * Carries a coupon's amount and id as strings in one Serializable object. Both fields are public
 * and are filled by the constructor.
 */
package com.dradera.meetfriendsuser.ui.activity.bean;

import java.io.Serializable;

public class CouponsEvent implements Serializable {
    public String couponsMoney;
    public String couponsId;

    public CouponsEvent(String couponsMoney, String couponsId) {
        this.couponsMoney = couponsMoney;
        this.couponsId = couponsId;
    }
}
