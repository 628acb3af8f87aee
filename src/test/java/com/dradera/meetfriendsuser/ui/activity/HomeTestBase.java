package com.dradera.meetfriendsuser.ui.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dradera.meetfriendsuser.ServerTest;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.time.Duration;

import localserver.LocalServer;

/** Helpers of the home tab's tests: fresh users with their own points and coupons, texts, list rows, delays. */
abstract class HomeTestBase extends ServerTest {

    /** Creates and signs in a user holding these points and coupons (ids of table coupons); returns the user id. */
    static String newUser(int points, String... coupons) throws IOException {
        String id = server.db.nextId("users");
        String phone = String.format("139%08d", Integer.parseInt(id));
        JsonObject user = new JsonObject();
        user.addProperty("id", id);
        user.addProperty("phone", phone);
        user.addProperty("password", "123456");
        user.addProperty("name", "用户" + id);
        user.addProperty("image", LocalServer.imageUrl("head.png"));
        server.db.insert("users", user);
        JsonObject row = new JsonObject();
        row.addProperty("user_id", id);
        row.addProperty("name", "注册奖励");
        row.addProperty("integral", "+" + points);
        row.addProperty("createtime", "2026-12-01 10:00");
        server.db.insert("points", row);
        for (String coupon : coupons) {
            giveCoupon(id, coupon);
        }
        signIn(phone);
        return id;
    }

    /** Gives a user a coupon; returns the id the app sends for it. */
    static String giveCoupon(String uid, String couponId) {
        JsonObject owned = new JsonObject();
        owned.addProperty("user_id", uid);
        owned.addProperty("coupons_id", couponId);
        owned.addProperty("status", "0");
        owned.addProperty("order_id", "");
        return server.db.insert("user_coupons", owned).get("id").getAsString();
    }

    static String text(Activity activity, int id) {
        return text(activity.findViewById(id));
    }

    static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    static int count(View list) {
        return ((RecyclerView) list).getAdapter().getItemCount();
    }

    /** Row i of a list, laid out. */
    static View row(View list, int i) {
        RecyclerView rv = (RecyclerView) list;
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    /** Lets time pass on the main looper (delayed checks, the double-click guard). */
    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** A tap once the main looper has turned (ButterKnife ignores a click until its previous one is handled there). */
    static void click(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
    }

    /** A tap after a pause, past the app's double-click guard. */
    static void tap(View view) {
        idle(1000);
        click(view);
    }
}
