/*
 * Exercises the server's sign-up and payment rules over HTTP alone, with no screen. submit posts
 * apply_submit, checkout reads apply_pay and coupons lists user_coupons_list. Results are checked
 * in the replies and in the orders and user_coupons tables. Each test makes its own users with
 * newUser(points), so coupons, points and sign-ups from one test don't affect another. In these
 * tests, code 200 comes with an order still in status 1, and code 203 with one already in status
 * 2.
 */
package com.dradera.meetfriendsuser.ui.activity;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The server's rules under checkout: coupon usability, the total with coupon and points, quantity and sign-up state. */
public class CheckoutRulesTest extends HomeTestBase {

    /**
     * Name, phone, remark and pay_type 1 are fixed; coupon "" means no coupon, and points "1"
     * spends points while "0" does not.
     */
    private static JsonObject submit(String uid, String activity, String number, String coupon, String points) throws IOException {
        return call("/api/index/apply_submit", "uid", uid, "activity_id", activity, "user_name", "王五", "user_phone", "13900002222",
                "number", number, "remark", "", "pay_type", "1", "coupons_id", coupon, "if_integral", points);
    }

    private static String msg(JsonObject reply) {
        return reply.get("msg").getAsString();
    }

    private static List<String> coupons(String uid, String money, String status) throws IOException {
        List<String> names = new ArrayList<>();
        for (JsonElement coupon : call("/api/index/user_coupons_list", "uid", uid, "money", money, "status", status).getAsJsonArray("content")) {
            names.add(coupon.getAsJsonObject().get("name").getAsString());
        }
        return names;
    }

    private static JsonObject checkout(String uid, String activity) throws IOException {
        return call("/api/index/apply_pay", "uid", uid, "id", activity).getAsJsonObject("content");
    }

    /**
     * Takes the last row that where returns for the user as the newest order; it throws if the
     * user has no orders.
     */
    private static JsonObject lastOrder(String uid) {
        List<JsonObject> orders = server.db.where("orders", "user_id", uid);
        return orders.get(orders.size() - 1);
    }

    @Test
    public void couponIsUsableWhileValidAndFromItsThresholdByItsOwnerOnly() throws Exception {
        String uid = newUser(0);
        String c1 = giveCoupon(uid, "1");
        String c2 = giveCoupon(uid, "2");
        giveCoupon(uid, "3");
        String c4 = giveCoupon(uid, "4");
        // For the same amount, status "1" lists the usable coupons and "0" the others, each in the
        // order given to the user.
        assertEquals(Arrays.asList("新人立减券", "体验券"), coupons(uid, "60.00", "1"));
        assertEquals(Arrays.asList("满100减20", "周年庆券"), coupons(uid, "60.00", "0"));
        assertEquals("30", checkout(uid, "6").get("coupons_money").getAsString());

        assertEquals("优惠券不可用", msg(submit(uid, "6", "1", c2, "0")));
        assertEquals("优惠券不可用", msg(submit(uid, "6", "1", c4, "0")));
        // A coupon that works for its owner is refused for another user.
        assertEquals("优惠券不可用", msg(submit(newUser(0), "6", "1", c1, "0")));
        // c2 was refused for one ticket but passes for two. That matches a threshold reached only
        // by the larger total, and 100.00 is stored as that total after the coupon.
        assertEquals(200, submit(uid, "6", "2", c2, "0").get("code").getAsInt());
        assertEquals("100.00", lastOrder(uid).get("money").getAsString());
    }

    @Test
    public void totalTakesCouponAndPointsAndNothingLeftIsPaidAtOnce() throws Exception {
        String uid = newUser(300);
        String c3 = giveCoupon(uid, "3");
        assertEquals(200, submit(uid, "2", "2", c3, "1").get("code").getAsInt());
        assertEquals("196.00", lastOrder(uid).get("money").getAsString());
        assertEquals("1", lastOrder(uid).get("status").getAsString());
        // The order is still unpaid, and checkout still shows all 300 points; points are not used
        // up by an order left in status 1.
        assertEquals("300", checkout(uid, "2").get("integral").getAsString());

        // Here the coupon and points cover the whole total, so the order is paid at once. The
        // coupon is marked used (status 1) and the points drop to 0, so the coupon is refused
        // afterwards.
        JsonObject free = submit(uid, "6", "1", c3, "1");
        assertEquals(203, free.get("code").getAsInt());
        assertEquals("2", lastOrder(uid).get("status").getAsString());
        assertEquals("1", server.db.find("user_coupons", "id", c3).get("status").getAsString());
        assertEquals("0", checkout(uid, "2").get("integral").getAsString());
        assertEquals("优惠券不可用", msg(submit(uid, "2", "1", c3, "0")));

        String rich = newUser(1000);
        assertEquals(203, submit(rich, "5", "1", "", "1").get("code").getAsInt());
        // The free order used 200 of 1000 points, leaving 800, and checkout values those 800 at
        // 80.00.
        assertEquals("200", lastOrder(rich).get("integral").getAsString());
        assertEquals("800", checkout(rich, "2").get("integral").getAsString());
        assertEquals("80.00", checkout(rich, "2").get("integral_money").getAsString());
    }

    @Test
    public void quantityStaysWithinItsBoundsAndSignUpMustBeOpen() throws Exception {
        String uid = newUser(0);
        // Activity 13 accepts 2 to 4 per sign-up: 1 and 5 are refused and 4, the upper bound,
        // passes.
        assertEquals("报名数量须在2到4之间", msg(submit(uid, "13", "1", "", "0")));
        assertEquals("报名数量须在2到4之间", msg(submit(uid, "13", "5", "", "0")));
        assertEquals(200, submit(uid, "13", "4", "", "0").get("code").getAsInt());
        // Activities 10 and 11 reject sign-ups on their dates, before and after their windows.
        assertEquals("报名未开始", msg(submit(uid, "10", "1", "", "0")));
        assertEquals("报名已结束", msg(submit(uid, "11", "1", "", "0")));
        assertEquals(203, submit(uid, "3", "1", "", "0").get("code").getAsInt());
        // A second sign-up for the same activity is refused, and the detail then reports if_apply
        // "1".
        assertEquals("您已报名该活动", msg(submit(uid, "3", "1", "", "0")));
        assertEquals("1", call("/api/login/activity_detail", "id", "3", "uid", uid).getAsJsonObject("content").get("if_apply").getAsString());
    }
}
