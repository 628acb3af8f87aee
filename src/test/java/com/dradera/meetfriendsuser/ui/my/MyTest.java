/*
 * Helpers shared by the my-tab tests on top of ServerTest. They start activities with Robolectric,
 * read and type into views, and tap only after idling the main looper. They also take the intents
 * a screen started, scroll list rows into view, and insert or read rows in the shared server's
 * database. Time advances only when these helpers idle the main looper, so their idle calls decide
 * when posted work and clicks take effect.
 */
package com.dradera.meetfriendsuser.ui.my;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dradera.meetfriendsuser.R;
import com.dradera.meetfriendsuser.ServerTest;
import com.dradera.meetfriendsuser.ui.MainActivity;
import com.google.gson.JsonObject;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;


/** The my tests' helpers. */
public abstract class MyTest extends ServerTest {

    /**
     * setup() takes the activity through create, start and resume; intent may be null.
     */
    protected static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T launch(Intent intent) {
        try {
            // The activity class is looked up from the intent's component, so the intent must name
            // one. T is unchecked, and a wrong type fails at the caller with a ClassCastException.
            return (T) open((Class<T>) Class.forName(intent.getComponent().getClassName()), intent);
        } catch (ClassNotFoundException e) {
            // A class that cannot be found fails the test.
            throw new AssertionError(e);
        }
    }

    protected static Intent started(Activity activity) {
        // Each call consumes one started intent, so two calls return two different intents; with
        // none left it returns null, and startedName then throws.
        return shadowOf(activity).getNextStartedActivity();
    }

    protected static String startedName(Activity activity) {
        return started(activity).getComponent().getClassName();
    }

    protected static String text(View root, int id) {
        // The view must be a TextView, which includes EditText, or the cast throws.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /**
     * Sets the text directly, with no key events.
     */
    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** A tap once the main looper has caught up (a ButterKnife click is ignored until then). */
    protected static void click(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
    }

    /** A tap a second after the last one (the order buttons drop a second tap within a second). */
    protected static void tap(View view) {
        // Waiting 1100 ms puts each tap more than a second after the last one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        view.performClick();
    }

    protected static void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    /** Confirms the DialogHint shown last. */
    protected static void confirm() {
        // The latest dialog must contain hint_positive_tv, or findViewById returns null and the
        // click throws.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.hint_positive_tv));
    }

    /** The row at a position, scrolled into view and laid out. */
    protected static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // Returns null if the layout manager has not laid out that position.
        return list.getLayoutManager().findViewByPosition(position);
    }

    protected static int count(RecyclerView list) {
        // Counts as 0 until the list has an adapter, so waiting on a count also waits for the
        // first load.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** Starts the app signed in as user 1 and taps the my tab. */
    protected static MainActivity openMy() throws IOException {
        signIn("13800000001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The my tab is the fifth child of the tab bar.
        click(((ViewGroup) main.findViewById(R.id.tab_bar)).getChildAt(4));
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** The my tab's view. */
    protected static View my(MainActivity main) {
        // Only fragments currently held by the fragment manager are searched.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MyFragment) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no my tab");
    }

    protected static String now() {
        // Minute precision, as in "yyyy-MM-dd HH:mm".
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"));
    }

    /** An order of user 1 for event 12 (store 2), made now, in a status; more fields as key, value pairs. */
    protected static String order(String status, String... fields) {
        JsonObject order = new JsonObject();
        // The id comes from the table's next id, and the order number is "T" plus it, so id 9
        // gives T9.
        String id = server.db.nextId("orders");
        order.addProperty("id", id);
        order.addProperty("order", "T" + id);
        order.addProperty("user_id", "1");
        order.addProperty("activity_id", "12");
        order.addProperty("number", "1");
        order.addProperty("user_name", "小明");
        order.addProperty("user_phone", "13800000001");
        order.addProperty("remark", "");
        order.addProperty("price", "50.00");
        order.addProperty("original_price", "50.00");
        order.addProperty("coupons_id", "");
        order.addProperty("integral", "0");
        order.addProperty("money", "50.00");
        order.addProperty("status", status);
        order.addProperty("createtime", now());
        // Status "1" leaves pay_time empty; any other status counts as paid now.
        order.addProperty("pay_time", status.equals("1") ? "" : now());
        order.addProperty("if_evaluate", "0");
        // fields go in key, value pairs that override the defaults above; an odd count throws when
        // i + 1 runs past the end.
        for (int i = 0; i < fields.length; i += 2) {
            order.addProperty(fields[i], fields[i + 1]);
        }
        server.db.insert("orders", order);
        return id;
    }

    protected static String field(String table, String id, String key) {
        JsonObject row = server.db.find(table, "id", id);
        // null both when the row is missing and when it lacks the key.
        return row == null || !row.has(key) ? null : row.get(key).getAsString();
    }

    /** A user made for a test that changes or deletes its account. */
    protected static JsonObject newUser(String phone) throws IOException {
        JsonObject user = new JsonObject();
        user.addProperty("phone", phone);
        user.addProperty("password", "123456");
        // The name is 测试 followed by the number's last four digits: 13900000071 gives 测试0071.
        user.addProperty("name", "测试" + phone.substring(7));
        user.addProperty("image", "");
        user.addProperty("sex", "男");
        user.addProperty("age", "30");
        user.addProperty("background_image", "");
        server.db.insert("users", user);
        // The result of signing in is returned, and callers read the new user's id from it.
        return signIn(phone);
    }

    /** A picture file as the picker hands it back. */
    protected static Uri picture(String name) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        // Each call copies the bundled picture.png into the files directory under the given name,
        // overwriting any earlier file; a missing resource leaves in null and readAllBytes throws.
        try (InputStream in = MyTest.class.getResourceAsStream("/images/picture.png")) {
            Files.write(file.toPath(), in.readAllBytes());
        }
        return Uri.fromFile(file);
    }
}
