/*
 * Drives the app's shared dialogs through the screens that open them, checking both the dialog
 * views and the local server's database. Before each test, the @Before signs in with 13800000001.
 * Each test builds one activity through open, which stores the controller, and the @After pauses,
 * stops and destroys it. A dialog is picked up with ShadowDialog.getLatestDialog right after the
 * tap that shows it, so tests must read each dialog before the next one opens. Each tap goes
 * through click, which also lets the main looper run.
 */
package com.dradera.meetfriendsuser.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dradera.meetfriendsuser.R;
import com.dradera.meetfriendsuser.ServerTest;
import com.dradera.meetfriendsuser.ui.activity.activitys.HuoDongDetailActivity;
import com.dradera.meetfriendsuser.ui.im.activity.ChatActivity;
import com.dradera.meetfriendsuser.ui.login.bean.UserInfo;
import com.dradera.meetfriendsuser.ui.my.activity.CircleFriendManageActivity;
import com.dradera.meetfriendsuser.ui.my.activity.OrderDetailActivity;
import com.dradera.meetfriendsuser.utils.CrashLogManager;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.List;
import java.util.Locale;


/** The shared dialogs, each from the screen that opens it, signed in as 小明 (uid 1), against the local server. */
public class CommonDialogsTest extends ServerTest {

    /**
     * Holds the most recently opened activity; since open overwrites it, only one activity per
     * test is torn down.
     */
    private ActivityController<? extends Activity> controller;

    @Before
    public void signInAsXiaoMing() throws IOException {
        signIn("13800000001");
    }

    @After
    public void close() {
        // Stays null in a test that opens no screen, such as the crash-handler test.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void chatSheetFollowsAndUnfollowsThePartner() {
        ChatActivity chat = open(ChatActivity.class, new Intent().putExtra("userInfo", partner("2", "小红")));
        idle();
        // tv_right opens the chat's action sheet, whose delete_friend_tv works as the follow
        // toggle; its label gives the action that a tap will take.
        click(chat.findViewById(R.id.tv_right));
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertEquals("关注", text(sheet, R.id.delete_friend_tv));
        click(sheet.findViewById(R.id.delete_friend_tv));
        // The follows table is read only after the sheet has closed.
        waitFor(() -> !sheet.isShowing());
        assertTrue(follows("1", "2"));

        // A second tap builds a fresh sheet, whose label now offers the reverse action.
        click(chat.findViewById(R.id.tv_right));
        Dialog again = ShadowDialog.getLatestDialog();
        assertEquals("取消关注", text(again, R.id.delete_friend_tv));
        click(again.findViewById(R.id.delete_friend_tv));
        waitFor(() -> !again.isShowing());
        assertFalse(follows("1", "2"));
    }

    @Test
    public void chatSheetReportsThePartnerWithAReasonBehindASpinner() {
        ChatActivity chat = open(ChatActivity.class, new Intent().putExtra("userInfo", partner("2", "小红")));
        idle();
        click(chat.findViewById(R.id.tv_right));
        Dialog sheet = ShadowDialog.getLatestDialog();
        click(sheet.findViewById(R.id.report_tv));
        // Report closes the action sheet at once and opens an input dialog for the reason.
        assertFalse(sheet.isShowing());
        Dialog input = ShadowDialog.getLatestDialog();
        assertEquals("举报原因", text(input, R.id.tv_title));
        ((EditText) input.findViewById(R.id.et_input)).setText("发广告");
        click(input.findViewById(R.id.tv_comfirm));
        // Confirming shows a loading dialog, recognised by its dialog_view. Once the success toast
        // appears, both it and the input dialog must be gone and the reason must be stored in
        // reports.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertNotNull(loading.findViewById(R.id.dialog_view));
        waitFor(() -> "举报成功".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(loading.isShowing());
        assertFalse(input.isShowing());
        assertNotNull(server.db.find("reports", "why", "发广告"));
    }

    @Test
    public void shareSheetCopiesTheEventLink() {
        HuoDongDetailActivity detail = open(HuoDongDetailActivity.class,
                new Intent().putExtra("huoDongId", "1").putExtra("title", "周末香山徒步"));
        // The title is awaited before share is tapped, because the buttons do nothing until the
        // detail has loaded, as EventDetailTest shows.
        waitFor(() -> "周末香山徒步".equals(((TextView) detail.findViewById(R.id.detail_title_tv)).getText().toString()));
        click(detail.findViewById(R.id.tv_right));
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(share instanceof ShareDialog);
        click(share.findViewById(R.id.link_tv));
        ClipboardManager clipboard = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        // Only the suffix of the copied link is compared, so the server's base URL does not
        // matter.
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getUri().toString().endsWith("/tclass/?id=1&isYh=1"));
        assertEquals("已复制到剪切板", ShadowToast.getTextOfLatestToast());
        assertFalse(share.isShowing());
    }

    @Test
    public void shareSheetSharesWithoutAnImageThatDoesNotDecode() {
        // As on a device, content that is no image decodes to null.
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        // Stores the base64 of a text that is not an image as event 1's picture. The test only
        // expects that tapping WeChat still closes the sheet.
        server.db.find("activities", "id", "1").addProperty("image", server.saveImage(Base64.getEncoder().encodeToString("不是图片".getBytes())));
        HuoDongDetailActivity detail = open(HuoDongDetailActivity.class,
                new Intent().putExtra("huoDongId", "1").putExtra("title", "周末香山徒步"));
        waitFor(() -> "周末香山徒步".equals(((TextView) detail.findViewById(R.id.detail_title_tv)).getText().toString()));
        click(detail.findViewById(R.id.tv_right));
        Dialog share = ShadowDialog.getLatestDialog();
        click(share.findViewById(R.id.wx_tv));
        waitFor(() -> !share.isShowing());
    }

    @Test
    public void anUncaughtErrorStillReachesTheHandlerBeforeTheApps() throws InterruptedException {
        List<Throwable> seen = new ArrayList<>();
        // The collector must be the default before init runs; seen is filled only if the handler
        // that init installs passes errors on to the one it found.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> seen.add(e));
        CrashLogManager.getInstance().init();
        Thread crashing = new Thread(() -> {
            throw new IllegalStateException("崩溃");
        });
        crashing.start();
        // The uncaught handler runs on the dying thread before it ends, so join guarantees seen is
        // filled before the assertion.
        crashing.join();
        // Clearing the default and calling init again keeps this test's collector from being the
        // handler that init wraps from now on.
        Thread.setDefaultUncaughtExceptionHandler(null);
        CrashLogManager.getInstance().init();
        assertEquals("崩溃", seen.get(0).getMessage());
    }

    @Test
    public void deleteConfirmationCancelledKeepsMyPost() {
        // Adds a post owned by uid 1 with no images, stamped now, so the management list has at
        // least one row.
        JsonObject post = new JsonObject();
        post.addProperty("userhome_id", "1");
        post.addProperty("name", "留着的");
        post.add("images", new com.google.gson.JsonArray());
        post.addProperty("createtime", now("yyyy-MM-dd HH:mm:ss"));
        String id = server.db.insert("posts", post).get("id").getAsString();
        CircleFriendManageActivity manage = open(CircleFriendManageActivity.class, new Intent());
        RecyclerView rows = manage.findViewById(R.id.circle_rv);
        waitFor(() -> rows.getAdapter().getItemCount() > 0);
        idle();
        // Deletes from the first row, whichever post that is; since cancelling must delete
        // nothing, the inserted post is then looked up by its own id.
        click(rows.getLayoutManager().findViewByPosition(0).findViewById(R.id.delete_tv));
        Dialog hint = ShadowDialog.getLatestDialog();
        assertTrue(hint instanceof DialogHint);
        assertEquals("确认删除？", text(hint, R.id.hint_title_tv));
        // The confirmation has a title only; its message view is gone.
        assertEquals(View.GONE, hint.findViewById(R.id.hint_message_tv).getVisibility());
        assertEquals("确认", text(hint, R.id.hint_positive_tv));
        click(hint.findViewById(R.id.hint_negative_tv));
        assertFalse(hint.isShowing());
        assertEquals("留着的", server.db.find("posts", "id", id).get("name").getAsString());
    }

    @Test
    public void alipayThatDoesNotPayLeavesTheOrderUnpaid() {
        // Copies order 1 into a fresh unpaid order (status 1, empty pay_time) for uid 1. The
        // "2099" plus nanoTime number keeps it distinct from the stored orders.
        JsonObject order = server.db.find("orders", "id", "1").deepCopy();
        order.remove("id");
        order.addProperty("order", "2099" + System.nanoTime());
        order.addProperty("user_id", "1");
        order.addProperty("status", "1");
        order.addProperty("pay_time", "");
        order.addProperty("if_evaluate", "0");
        order.addProperty("createtime", now("yyyy-MM-dd HH:mm"));
        String id = server.db.insert("orders", order).get("id").getAsString();
        OrderDetailActivity detail = open(OrderDetailActivity.class, new Intent().putExtra("orderId", id));
        // Waits until the detail shows this order's number, which proves that the new order, and
        // not order 1, was loaded.
        waitFor(() -> ((TextView) detail.findViewById(R.id.order_num_tv)).getText().toString().contains(order.get("order").getAsString()));
        click(detail.findViewById(R.id.detail_tv3));
        Dialog pay = ShadowDialog.getLatestDialog();
        assertTrue(pay instanceof PayDialog);

        // When Alipay does not pay, the pay dialog stays open, the order keeps status 1 and the
        // screen does not finish.
        click(pay.findViewById(R.id.zfb_pay_tv));
        waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(pay.isShowing());
        assertEquals("1", server.db.find("orders", "id", id).get("status").getAsString());
        assertFalse(detail.isFinishing());
    }

    private <T extends Activity> T open(Class<T> screen, Intent intent) {
        ActivityController<T> built = Robolectric.buildActivity(screen, intent.setClass(RuntimeEnvironment.getApplication(), screen)).setup();
        controller = built;
        return built.get();
    }

    private static UserInfo partner(String id, String name) {
        UserInfo info = new UserInfo();
        info.setId(id);
        info.setName(name);
        info.setIsGroup("0");
        return info;
    }

    /** A tap, then the main looper's turn (ButterKnife's listeners take one tap per turn). */
    private static void click(View view) {
        view.performClick();
        idle();
    }

    /**
     * Scans uid's rows in follows for a matching follow_id; any single match counts, so duplicates
     * do not matter.
     */
    private static boolean follows(String uid, String other) {
        for (JsonObject follow : server.db.where("follows", "user_id", uid)) {
            if (follow.get("follow_id").getAsString().equals(other)) {
                return true;
            }
        }
        return false;
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /**
     * The fixed Locale.CHINA keeps the digits and separators the same on every machine; the time
     * is the JVM's local time.
     */
    private static String now(String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date());
    }

    /**
     * Advances the paused main looper by 100 ms, running posted tasks and any delayed ones that
     * fall due within that span.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
}
