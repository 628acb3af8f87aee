/*
 * Covers signing up for an event in PayActivity. Each test creates a signed-in user with chosen
 * points and coupons through newUser, opens the form for an event id with GoToIntent and the 报名
 * type, then edits quantity, contact, coupon, points and pay method. Results are checked on the
 * screen texts and on the orders table rows of that user. The contact and coupon screens are built
 * from the intent PayActivity started, and their result is handed back with receiveResult, as the
 * system would deliver it. Typing is followed by a 500 ms idle so the form's delayed checks run.
 */
package com.dradera.meetfriendsuser.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.dradera.meetfriendsuser.R;
import com.dradera.meetfriendsuser.ui.activity.activitys.CouponsActivity;
import com.dradera.meetfriendsuser.ui.activity.activitys.PayActivity;
import com.dradera.meetfriendsuser.ui.activity.activitys.SignUpPeopleActivity;
import com.dradera.meetfriendsuser.ui.activity.activitys.SignUpSuccessActivity;
import com.dradera.meetfriendsuser.ui.my.activity.OrderActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Signing up for an event: the checkout form, its contact and coupon screens, paying, and the success screen. */
public class SignUpTest extends HomeTestBase {

    /**
     * A non-empty title means the event detail has arrived; the extra 500 ms lets delayed work on
     * the main looper run before the test touches the form.
     */
    private static PayActivity checkout(String activityId) {
        PayActivity pay = Robolectric.buildActivity(PayActivity.class,
                PayActivity.GoToIntent(RuntimeEnvironment.getApplication(), activityId, "报名")).setup().get();
        waitFor(() -> !text(pay, R.id.order_title_tv).isEmpty());
        idle(500);
        return pay;
    }

    /**
     * The quantity field is checked after a delay, so each edit idles 500 ms before the test reads
     * the result.
     */
    private static void type(PayActivity pay, int id, String text) {
        ((EditText) pay.findViewById(id)).setText(text);
        idle(500);
    }

    private static List<JsonObject> orders(String uid) {
        return server.db.where("orders", "user_id", uid);
    }

    @Test
    public void checkoutTotalsQuantityCouponAndPointsThenCreatesTheOrder() throws Exception {
        // The user has 200 points and owns coupon 1.
        String uid = newUser(200, "1");
        PayActivity pay = checkout("2");
        assertEquals("长城露营之夜", text(pay, R.id.order_title_tv));
        assertEquals("¥优惠 10", text(pay, R.id.coupons_tv));
        assertEquals("共200,可抵¥20.00", text(pay, R.id.integral_tv));
        // Event 2 costs 128.00; one place minus the ¥10 coupon gives ¥118.00.
        assertEquals("¥118.00", text(pay, R.id.pay_amount_tv));

        type(pay, R.id.num_tv, "2");
        // Two places: 2 × 128 − 10 = 246.
        assertEquals("¥246.00", text(pay, R.id.pay_amount_tv));
        click(pay.findViewById(R.id.integral_switch));
        // Turning on points spends all 200, worth ¥20: 246 − 20 = 226.
        assertEquals("¥226.00", text(pay, R.id.pay_amount_tv));
        type(pay, R.id.remark_tv, "自带帐篷");
        click(pay.findViewById(R.id.pay_tv));
        waitFor(() -> orders(uid).size() == 1);
        JsonObject order = orders(uid).get(0);
        assertEquals("2", order.get("number").getAsString());
        assertEquals("226.00", order.get("money").getAsString());
        assertEquals("200", order.get("integral").getAsString());
        assertEquals("自带帐篷", order.get("remark").getAsString());
        // Status 1 is an order that was created but not paid, which the toast below confirms.
        assertEquals("1", order.get("status").getAsString());
        waitFor(() -> "支付未完成".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void quantityOutsideItsBoundsFallsBackToTheLeast() throws Exception {
        newUser(0);
        // Event 13 opens with its least quantity, 2, at ¥160.00, that is 80 a place with no coupon
        // or points.
        PayActivity pay = checkout("13");
        assertEquals("2", text(pay, R.id.num_tv));
        assertEquals("¥160.00", text(pay, R.id.pay_amount_tv));
        // A quantity above the maximum or below the minimum shows a toast and the field goes back
        // to 2, not to the last valid entry.
        type(pay, R.id.num_tv, "9");
        assertEquals("输入数量超过最大限制", ShadowToast.getTextOfLatestToast());
        assertEquals("2", text(pay, R.id.num_tv));
        type(pay, R.id.num_tv, "1");
        assertEquals("输入数量低于最小限制", ShadowToast.getTextOfLatestToast());
        assertEquals("2", text(pay, R.id.num_tv));
        idle(500);
        // After the delayed checks have run, the total still matches the restored quantity.
        assertEquals("¥160.00", text(pay, R.id.pay_amount_tv));
    }

    @Test
    public void contactIsEditedOnItsOwnScreen() throws Exception {
        String uid = newUser(0);
        PayActivity pay = checkout("4");
        // The default contact is the user's name and phone, built the same way newUser builds
        // them.
        assertEquals("用户" + uid + "（" + String.format("139%08d", Integer.parseInt(uid)) + "）", text(pay, R.id.order_name_tv));
        click(pay.findViewById(R.id.name_layout));
        Intent edit = shadowOf(pay).getNextStartedActivity();
        SignUpPeopleActivity people = Robolectric.buildActivity(SignUpPeopleActivity.class, edit).setup().get();
        assertEquals("用户" + uid, text(people, R.id.name_tv));
        ((EditText) people.findViewById(R.id.name_tv)).setText("张三");
        ((EditText) people.findViewById(R.id.phone_tv)).setText("13900001111");
        // tv_right saves the contact and finishes the edit screen with a result.
        click(people.findViewById(R.id.tv_right));
        assertTrue(people.isFinishing());
        shadowOf(pay).receiveResult(edit, shadowOf(people).getResultCode(), shadowOf(people).getResultIntent());
        assertEquals("张三（13900001111）", text(pay, R.id.order_name_tv));

        click(pay.findViewById(R.id.pay_tv));
        waitFor(() -> orders(uid).size() == 1);
        // The order carries the edited contact, not the account's own name and phone.
        assertEquals("张三", orders(uid).get(0).get("user_name").getAsString());
        assertEquals("13900001111", orders(uid).get(0).get("user_phone").getAsString());
        waitFor(() -> "支付未完成".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void couponIsPickedFromTheUsableTab() throws Exception {
        // Owning coupons 1, 2 and 4, the form opens at ¥108.00, which is 20 below the price of
        // 128.00.
        newUser(0, "1", "2", "4");
        PayActivity pay = checkout("2");
        assertEquals("¥108.00", text(pay, R.id.pay_amount_tv));
        click(pay.findViewById(R.id.coupons_layout));
        Intent pick = shadowOf(pay).getNextStartedActivity();
        // The picker gets the price before any discount.
        assertEquals("128.00", pick.getStringExtra("money"));
        // Coupon 1's value is changed on the server before the picker opens, so 10.50 can only
        // come from the server's answer.
        server.db.find("coupons", "id", "1").addProperty("money", "10.50");
        CouponsActivity coupons = Robolectric.buildActivity(CouponsActivity.class, pick).setup().get();
        waitFor(() -> text(coupons, R.id.coupons_tab1).equals("可用(2)") && text(coupons, R.id.coupons_tab2).equals("不可用(1)"));
        // The first fragment is the usable tab; its first row is tapped, which returns that coupon
        // and finishes the picker.
        RecyclerView usable = coupons.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.coupons_rv);
        assertEquals("新人立减券", text(row(usable, 0).findViewById(R.id.coupons_name_tv)));
        click(row(usable, 0));
        assertTrue(coupons.isFinishing());
        shadowOf(pay).receiveResult(pick, shadowOf(coupons).getResultCode(), shadowOf(coupons).getResultIntent());
        assertEquals("¥优惠 10.50", text(pay, R.id.coupons_tv));
        // 128.00 − 10.50 = 117.50.
        assertEquals("¥117.50", text(pay, R.id.pay_amount_tv));
    }

    @Test
    public void formDoesNothingWithoutItsDetail() throws Exception {
        String uid = newUser(0);
        // Event 999 is not in the table, so the detail request fails with a toast.
        PayActivity pay = Robolectric.buildActivity(PayActivity.class,
                PayActivity.GoToIntent(RuntimeEnvironment.getApplication(), "999", "报名")).setup().get();
        waitFor(() -> "活动不存在".equals(ShadowToast.getTextOfLatestToast()));
        type(pay, R.id.num_tv, "2");
        click(pay.findViewById(R.id.coupons_layout));
        click(pay.findViewById(R.id.name_layout));
        click(pay.findViewById(R.id.pay_tv));
        // Without a loaded detail none of the taps starts a screen or sends an order;
        // waitForReplies lets any request sent finish before orders are counted.
        assertNull(shadowOf(pay).getNextStartedActivity());
        waitForReplies();
        assertEquals(0, orders(uid).size());
    }

    @Test
    public void weChatAndAlipayLeaveTheOrderUnpaid() throws Exception {
        String uid = newUser(0);
        PayActivity pay = checkout("4");
        // The first payment uses the pay method the screen starts with.
        click(pay.findViewById(R.id.pay_tv));
        waitFor(() -> "支付未完成".equals(ShadowToast.getTextOfLatestToast()));
        // The toast is cleared so that the second wait can only pass on a new toast.
        ShadowToast.reset();
        click(pay.findViewById(R.id.zfb_pay_tv));
        click(pay.findViewById(R.id.pay_tv));
        waitFor(() -> "支付未完成".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, orders(uid).size());
        for (JsonObject order : orders(uid)) {
            assertEquals("1", order.get("status").getAsString());
        }
        // Both attempts leave an unpaid order and keep the form open for another try.
        assertEquals(false, pay.isFinishing());
    }

    @Test
    public void freeSignUpSucceedsAndLeadsToMyOrders() throws Exception {
        String uid = newUser(0);
        // Event 3 is free, so paying completes at once.
        PayActivity pay = checkout("3");
        assertEquals("¥0.00", text(pay, R.id.pay_amount_tv));
        click(pay.findViewById(R.id.pay_tv));
        waitFor(() -> shadowOf(pay).peekNextStartedActivity() != null);
        Intent next = shadowOf(pay).getNextStartedActivity();
        assertEquals(SignUpSuccessActivity.class.getName(), next.getComponent().getClassName());
        // The free order is stored with status 2, while unpaid orders have status 1.
        assertEquals("2", orders(uid).get(0).get("status").getAsString());

        SignUpSuccessActivity success = Robolectric.buildActivity(SignUpSuccessActivity.class, next).setup().get();
        assertEquals("报名成功", text(success, R.id.tv_title));
        // Opening the success screen also finishes the form.
        assertTrue(pay.isFinishing());
        click(success.findViewById(R.id.look_order_tv));
        Intent orders = shadowOf(success).getNextStartedActivity();
        assertEquals(OrderActivity.class.getName(), orders.getComponent().getClassName());
        // My orders opens on tab 1.
        assertEquals(1, orders.getIntExtra("tab", 0));
        click(success.findViewById(R.id.tv_right));
        assertTrue(success.isFinishing());
    }
}
