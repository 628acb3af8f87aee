/*
 * Listener that receives a chosen coupon's id and price, both passed as strings.
 */
package com.dradera.meetfriendsuser.ui.activity.viewer;

public interface OnSelectCouponsListener {

    void selectCouponsListener(String couponsId, String couponsPrice);

}
