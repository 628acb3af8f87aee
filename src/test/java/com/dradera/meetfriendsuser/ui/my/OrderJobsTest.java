/*
 * Drives the order screens of the signed-in user against the local server. Each test seeds orders
 * by status through order(...), opens OrderActivity on a tab or OrderDetailActivity for one id,
 * and taps row or page actions. It then checks the started intent, the latest toast, or the stored
 * order fields read back with field(...). The helpers just below are shared: orders(tab) opens the
 * list on a tab, list(...) finds that tab's RecyclerView inside the pager, and detail(...) opens
 * one order's page and waits for its data.
 */
package com.dradera.meetfriendsuser.ui.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.RatingBar;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dradera.meetfriendsuser.R;
import com.dradera.meetfriendsuser.ui.activity.activitys.EvaluateListActivity;
import com.dradera.meetfriendsuser.ui.activity.activitys.HuoDongDetailActivity;
import com.dradera.meetfriendsuser.ui.activity.activitys.SignUpPeopleActivity;
import com.dradera.meetfriendsuser.ui.im.activity.ChatActivity;
import com.dradera.meetfriendsuser.ui.my.activity.ApplyRefundActivity;
import com.dradera.meetfriendsuser.ui.my.activity.EvaluateActivity;
import com.dradera.meetfriendsuser.ui.my.activity.OrderActivity;
import com.dradera.meetfriendsuser.ui.my.activity.OrderDetailActivity;
import com.dradera.meetfriendsuser.ui.my.bean.OrderDetailBean;
import com.dradera.meetfriendsuser.ui.my.bean.OrderEvent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.time.Duration;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

/** Jobs 12–20: the order tabs, each status's actions, the order page, refunds and evaluations. */
public class OrderJobsTest extends MyTest {

    /**
     * Runs before each test, so every screen below reads and acts on orders as this signed-in
     * user.
     */
    @Before
    public void signInUser1() throws IOException {
        signIn("13800000001");
    }

    /**
     * The "tab" extra picks the pager page the screen starts on; ordersAreListedByTabTenAPage
     * checks that tab 3 lands on pager item 3 with order_tab4 selected.
     */
    private static OrderActivity orders(int tab) {
        return open(OrderActivity.class, new Intent(RuntimeEnvironment.getApplication(), OrderActivity.class).putExtra("tab", tab));
    }

    /**
     * Finds the tab's fragment by the "android:switcher:<pager id>:<position>" tag that
     * FragmentPagerAdapter gives the fragments it adds, then takes that fragment's order_rv; this
     * only works once the pager has made that page.
     */
    private static RecyclerView list(OrderActivity orders, int tab) {
        return orders.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.order_vp + ":" + tab)
                .getView().findViewById(R.id.order_rv);
    }

    private static OrderDetailActivity detail(String id, boolean hide) {
        OrderDetailActivity detail = open(OrderDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                OrderDetailActivity.class).putExtra("orderId", id).putExtra("hide", hide));
        // Waits until the order number is filled in or the page is finishing. The second case
        // covers orders the page closes on, such as the status 0 order in
        // orderPageShowsTheStatusAndItsActions, which would otherwise leave the wait to run out.
        waitFor(() -> !text(detail, R.id.order_num_tv).isEmpty() || detail.isFinishing());
        return detail;
    }

    /**
     * For unpaid rows this text is the running countdown rather than a fixed word.
     */
    private static String state(View row) {
        return text(row, R.id.order_state_tv);
    }

    @Test
    public void ordersAreListedByTabTenAPage() {
        // Seeds one order of each listed status plus extras: eleven paid orders so tab 1 needs a
        // second page, a deleted completed order that tab 2 must leave out, and a status 0 order
        // that no tab shows.
        order("1");
        for (int i = 0; i < 11; i++) {
            order("2");
        }
        String done = order("3");
        order("4");
        order("5");
        order("6");
        order("0");
        order("3", "deleted", "1");
        OrderActivity orders = orders(3);
        assertEquals(3, ((ViewPager) orders.findViewById(R.id.order_vp)).getCurrentItem());
        assertTrue(orders.findViewById(R.id.order_tab4).isSelected());
        // Expected counts per tab: tab 0 holds the one unpaid order and tab 1 the first ten of
        // eleven paid orders. Tab 2 holds one completed order because the deleted one is hidden,
        // and tab 3 holds the three orders of statuses 4, 5 and 6 together.
        waitFor(() -> count(list(orders, 0)) == 1 && count(list(orders, 1)) == 10 && count(list(orders, 2)) == 1
                && count(list(orders, 3)) == 3);
        ((SmartRefreshLayout) list(orders, 1).getParent()).autoLoadMore();
        // Loading more fetches the second page, which holds the one paid order left over, so the
        // list grows from 10 to 11.
        waitFor(() -> count(list(orders, 1)) == 11);
        // The only row in tab 2 is the completed order, so the started detail intent must carry
        // its id.
        click(row(list(orders, 2), 0));
        Intent detail = started(orders);
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(done, detail.getStringExtra("orderId"));
    }

    @Test
    public void unpaidOrderCountsDownAndIsPaidOrCancelled() {
        String unpaid = order("1");
        // The second unpaid order has a zero amount; below, only it goes through to paid, while
        // the wx_pay_tv attempt on the first one fails.
        String free = order("1", "money", "0.00");
        OrderActivity orders = orders(0);
        RecyclerView list = list(orders, 0);
        waitFor(() -> count(list) == 2);
        // Row 0 is the newer, zero-amount order, so row 1 is the first one made. Its state is a
        // countdown of minutes and seconds after a two-character prefix, with 10 to 14 whole
        // minutes left.
        assertTrue(state(row(list, 1)), state(row(list, 1)).matches("剩余1[0-4]:\\d\\d"));
        tap(row(list, 1).findViewById(R.id.order_tv3));
        Dialog pay = ShadowDialog.getLatestDialog();
        click(pay.findViewById(R.id.wx_pay_tv));
        // A failed payment must leave the order at status 1.
        waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("1", field("orders", unpaid, "status"));
        pay.dismiss();
        tap(row(list, 0).findViewById(R.id.order_tv3));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.zfb_pay_tv));
        // Paying the zero-amount order moves it to status 2 and drops it from the unpaid tab,
        // leaving the other order as row 0.
        waitFor(() -> "2".equals(field("orders", free, "status")) && count(list) == 1);
        // order_tv1 cancels after confirm(); the cancelled order leaves the tab and its status
        // becomes 0, the same status OrderRulesTest sees on unpaid orders closed for time.
        tap(row(list, 0).findViewById(R.id.order_tv1));
        confirm();
        waitFor(() -> count(list) == 0);
        assertEquals("0", field("orders", unpaid, "status"));
    }

    @Test
    public void scrolledUnpaidRowsCountDownTheirOwnOrder() {
        // Ten unpaid orders made 9 down to 0 minutes ago; the newest is row 0, so row p was made p
        // minutes ago.
        for (int minutes = 9; minutes >= 0; minutes--) {
            order("1", "createtime", LocalDateTime.now().minusMinutes(minutes).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")));
        }
        OrderActivity orders = orders(0);
        RecyclerView list = list(orders, 0);
        waitFor(() -> count(list) == 10);
        // Brings the first rows into view so they start counting before the timed scroll below.
        row(list, 0);
        // rows recycled half a second after the first ones started counting, looked at just after those ticked again
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        // Forty steps of 50 pixels scroll 2000 pixels, so rows that showed earlier orders are
        // recycled for later ones.
        for (int i = 0; i < 40; i++) {
            list.scrollBy(0, 50);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(650));
        LinearLayoutManager rows = (LinearLayoutManager) list.getLayoutManager();
        for (int p = rows.findFirstVisibleItemPosition(); p <= rows.findLastVisibleItemPosition(); p++) {
            // order p was made p minutes ago: 14 - p minutes left, give or take one
            int minutes = Integer.parseInt(state(rows.findViewByPosition(p)).substring(2, 4));
            assertTrue(p + ": " + minutes, Math.abs(minutes - (14 - p)) <= 1);
        }
    }

    @Test
    public void orderTabMadeAgainStillRefreshes() {
        OrderActivity orders = orders(0);
        waitForReplies();
        FragmentManager fragments = orders.getSupportFragmentManager();
        Fragment tab = fragments.findFragmentByTag("android:switcher:" + R.id.order_vp + ":0");
        // Detaching and attaching the tab's fragment destroys and remakes its view; the rest of
        // the test checks that the remade tab still reloads.
        fragments.beginTransaction().detach(tab).commitNow();
        fragments.beginTransaction().attach(tab).commitNow();
        waitForReplies();
        order("1");
        // The new order only reaches the list if the remade tab handles this event by reloading.
        EventBus.getDefault().post(new OrderEvent());
        waitFor(() -> count(list(orders, 0)) == 1);
    }

    @Test
    public void paidOrderContactsNavigatesAndCompletes() {
        // Grants storage and location permissions before the screen opens, so the actions below
        // run with them in place.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        String paid = order("2");
        OrderActivity orders = orders(1);
        RecyclerView list = list(orders, 1);
        waitFor(() -> count(list) == 1);
        assertEquals("已付款", state(row(list, 0)));
        // On a paid row, order_tv1 opens the chat, order_tv2 navigates and order_tv3 completes the
        // order.
        tap(row(list, 0).findViewById(R.id.order_tv1));
        assertEquals(ChatActivity.class.getName(), startedName(orders));
        tap(row(list, 0).findViewById(R.id.order_tv2));
        // The navigation intent is only expected after the main looper has run for 1.6 seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        Intent navigation = started(orders);
        assertEquals(Intent.ACTION_VIEW, navigation.getAction());
        // A geo URI lists latitude then longitude, so the activity's y comes first; both are
        // parsed to double so the text takes Double.toString's form.
        assertTrue(navigation.getDataString().startsWith("geo:" + Double.parseDouble(field("activities", "12", "y"))
                + "," + Double.parseDouble(field("activities", "12", "x"))));
        tap(row(list, 0).findViewById(R.id.order_tv3));
        waitFor(() -> "3".equals(field("orders", paid, "status")) && count(list) == 0);
        // Completion stamps accomplish_time; only the first ten characters, the yyyy-MM-dd date,
        // are compared with now(), so the time of day may differ.
        assertEquals(now().substring(0, 10), field("orders", paid, "accomplish_time").substring(0, 10));
    }

    @Test
    public void completedOrderIsEvaluatedOrDeleted() {
        // The already evaluated order is made first, so it is row 1 and must hide its evaluate
        // action, while the unevaluated completed order is row 0.
        order("3", "if_evaluate", "1");
        String done = order("3");
        OrderActivity orders = orders(2);
        RecyclerView list = list(orders, 2);
        waitFor(() -> count(list) == 2);
        assertEquals("已完成", state(row(list, 0)));
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.order_tv3).getVisibility());
        tap(row(list, 0).findViewById(R.id.order_tv3));
        Intent evaluate = started(orders);
        assertEquals(EvaluateActivity.class.getName(), evaluate.getComponent().getClassName());
        assertEquals(done, evaluate.getStringExtra("orderId"));
        // order_tv1 on a completed row deletes after confirm(); the order stays in the table with
        // deleted set to 1 but leaves the list.
        tap(row(list, 0).findViewById(R.id.order_tv1));
        confirm();
        waitFor(() -> count(list) == 1);
        assertEquals("1", field("orders", done, "deleted"));
    }

    @Test
    public void refundRowsCancelContactAndDelete() {
        String asked = order("4");
        String cancelled = order("5", "accomplish_type", "1");
        order("6");
        // Tab 3 shows statuses 4, 5 and 6 newest first, so rows 0 to 2 are the status 6, 5 and 4
        // orders; accomplish_type 1 gives the status 5 order its own status text.
        OrderActivity orders = orders(3);
        RecyclerView list = list(orders, 3);
        waitFor(() -> count(list) == 3);
        assertEquals("拒绝退款", state(row(list, 0)));
        assertEquals("商家取消订单", state(row(list, 1)));
        assertEquals("待商家同意", state(row(list, 2)));
        tap(row(list, 0).findViewById(R.id.order_tv2));
        assertEquals(ChatActivity.class.getName(), startedName(orders));
        // order_tv1 on the pending refund withdraws it: the order goes back to status 2 and leaves
        // the tab.
        tap(row(list, 2).findViewById(R.id.order_tv1));
        waitFor(() -> count(list) == 2);
        assertEquals("2", field("orders", asked, "status"));
        // Once that row has left, row 1 is the status 5 order, which order_tv1 deletes after
        // confirm().
        tap(row(list, 1).findViewById(R.id.order_tv1));
        confirm();
        waitFor(() -> count(list) == 1);
        assertEquals("1", field("orders", cancelled, "deleted"));
    }

    @Test
    public void orderPageShowsTheStatusAndItsActions() {
        String paid = order("2");
        String done = order("3", "accomplish_time", "2026-12-17 18:00");
        // The header shows the status text, the number field shows the id behind a T, and the
        // receiving time shows pay_time. A paid order has no completion time and no tv_right
        // delete button.
        OrderDetailActivity page = detail(paid, false);
        assertEquals("已付款", text(page, R.id.detail_store_name_tv));
        assertEquals("订单编号：T" + paid, text(page, R.id.order_num_tv));
        assertEquals("接单时间：" + field("orders", paid, "pay_time"), text(page, R.id.order_receiving_tv));
        assertEquals(View.GONE, page.findViewById(R.id.complete_time_tv).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.tv_right).getVisibility());
        assertEquals("申请退款", text(page, R.id.detail_tv3));
        // Opening with hide set to true still shows the same status text.
        assertEquals("已付款", text(detail(paid, true), R.id.detail_store_name_tv));
        OrderDetailActivity donePage = detail(done, false);
        assertEquals("完成时间：2026-12-17 18:00", text(donePage, R.id.complete_time_tv));
        // tv_right deletes the completed order after confirm() and closes the page.
        tap(donePage, R.id.tv_right);
        confirm();
        waitFor(() -> "1".equals(field("orders", done, "deleted")) && donePage.isFinishing());
        // The page for a status 0 order closes itself; detail() returns once the page is
        // finishing.
        assertTrue(detail(order("0"), false).isFinishing());
    }

    @Test
    public void orderPageActsOnlyOnceItsDetailArrived() {
        String paid = order("2");
        OrderDetailActivity page;
        synchronized (server.db) { // the server answers after these taps
            page = open(OrderDetailActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class).putExtra("orderId", paid));
            click(page.findViewById(R.id.detail_tv3));
            click(page.findViewById(R.id.sign_up_info_tv));
        }
        // Both taps came before any detail arrived, so neither may have started a screen.
        assertEquals(null, started(page));
        waitFor(() -> !text(page, R.id.order_num_tv).isEmpty());
    }

    @Test
    public void refundIsAskedWithAReason() {
        String paid = order("2");
        OrderDetailActivity page = detail(paid, false);
        tap(page, R.id.detail_tv3);
        Intent ask = started(page);
        // The refund screen receives the loaded order as a serializable OrderDetailBean under
        // "bean".
        assertEquals(paid, ((OrderDetailBean) ask.getSerializableExtra("bean")).getId());
        ApplyRefundActivity refund = launch(ask);
        assertEquals(field("activities", "12", "name"), text(refund, R.id.refund_title_tv));
        assertEquals("¥50.00", text(refund, R.id.refund_price));
        // Submitting with no reason is stopped by a toast; after a reason is typed, the submit
        // goes through and the screen finishes.
        click(refund.findViewById(R.id.submit_tv));
        assertEquals("请输入退款原因", ShadowToast.getTextOfLatestToast());
        type(refund, R.id.cause_et, "临时有事");
        click(refund.findViewById(R.id.submit_tv));
        waitFor(refund::isFinishing);
        // A refund request sets status 4, stores the reason and adds a notices row for the order
        // with type 2.
        assertEquals("4", field("orders", paid, "status"));
        assertEquals("临时有事", field("orders", paid, "reason"));
        assertEquals("2", server.db.find("notices", "order_id", paid).get("type").getAsString());
    }

    @Test
    public void orderOpensItsEventAndSignUpInfo() {
        OrderDetailActivity page = detail(order("2"), false);
        // The event block opens the event by its id 12 under "huoDongId"; the sign-up info opens
        // the people screen with the signed-in user's name and phone.
        click(page.findViewById(R.id.activity_info_layout));
        Intent event = started(page);
        assertEquals(HuoDongDetailActivity.class.getName(), event.getComponent().getClassName());
        assertEquals("12", event.getStringExtra("huoDongId"));
        click(page.findViewById(R.id.sign_up_info_tv));
        SignUpPeopleActivity people = launch(started(page));
        assertEquals("小明", text(people, R.id.name_tv));
        assertEquals("13800000001", text(people, R.id.phone_tv));
    }

    @Test
    public void evaluationShowsAmongTheEventsComments() {
        String done = order("3");
        EvaluateActivity evaluate = open(EvaluateActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EvaluateActivity.class).putExtra("orderId", done));
        type(evaluate, R.id.evaluate_et, "场地很好，下次还来");
        click(evaluate.findViewById(R.id.submit_tv));
        // Text without a rating is stopped by a toast; a rating of 4 then lets the same submit
        // through.
        assertEquals("请选择评分", ShadowToast.getTextOfLatestToast());
        ((RatingBar) evaluate.findViewById(R.id.evaluate_rb)).setRating(4);
        click(evaluate.findViewById(R.id.submit_tv));
        waitFor(evaluate::isFinishing);
        // The evaluation marks the order with if_evaluate 1, stores the rating as level, and then
        // appears as the first row of event 12's comments.
        assertEquals("1", field("orders", done, "if_evaluate"));
        assertEquals("4", server.db.find("evaluates", "order_id", done).get("level").getAsString());
        EvaluateListActivity comments = open(EvaluateListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EvaluateListActivity.class).putExtra("activityId", "12"));
        RecyclerView list = comments.findViewById(R.id.evaluate_rv);
        waitFor(() -> count(list) > 0);
        assertEquals("场地很好，下次还来", text(row(list, 0), R.id.evaluate_content_tv));
    }
}
