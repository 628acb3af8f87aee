package com.dradera.meetfriendsuser.ui.im;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dradera.meetfriendsuser.R;
import com.dradera.meetfriendsuser.ServerTest;
import com.dradera.meetfriendsuser.ui.MainActivity;
import com.dradera.meetfriendsuser.ui.im.fragment.ChatListFragment;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.hyphenate.chat.EMClient;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import localserver.LocalServer;

/** Base of the IM tests: signs users in to the app and the IM, makes groups, and closes the screens a test opened. */
public abstract class ImTest extends ServerTest {

    private static long nextGroup = 1800000000000L;
    private static final List<ActivityController<?>> screens = new ArrayList<>();

    @After
    public void closeScreens() {
        for (ActivityController<?> screen : screens) {
            screen.pause().stop().destroy();
        }
        screens.clear();
        EMClient.getInstance().logout(true);
    }

    /** Signs seed user uid in to the app and waits until the IM has signed in too and loaded the history. */
    protected static void as(String uid) throws IOException {
        signIn("1380000000" + uid);
        waitFor(() -> uid.equals(EMClient.getInstance().getCurrentUser()));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A message as another user's app sends it through the relay, with the attributes ChatFragment sets. */
    protected static void message(String from, String to, boolean group, String text) throws IOException {
        JsonObject user = server.db.find("users", "id", from);
        JsonObject attrs = new JsonObject();
        attrs.addProperty("userNick", user.get("name").getAsString());
        attrs.addProperty("userAvatar", user.get("image").getAsString());
        attrs.addProperty("userHaoyou", "1");
        call("/im/send", "from", from, "to", to, "type", group ? "groupchat" : "chat", "text", text,
                "attrs", attrs.toString(), "time", String.valueOf(System.currentTimeMillis()));
    }

    /** A group of owner with the other members, at the server and the IM relay; gives the server's row. */
    protected static JsonObject group(String owner, String name, String... others) {
        String imId = String.valueOf(nextGroup++);
        JsonArray members = new JsonArray();
        members.add(owner);
        for (String other : others) {
            members.add(other);
        }
        JsonObject im = new JsonObject();
        im.addProperty("id", imId);
        im.addProperty("owner", owner);
        im.addProperty("name", name);
        im.add("members", members.deepCopy());
        server.db.insert("im_groups", im);
        JsonObject group = new JsonObject();
        group.addProperty("groupid", imId);
        group.addProperty("uid", owner);
        group.addProperty("name", name);
        group.addProperty("image", LocalServer.imageUrl("picture.png"));
        group.addProperty("address", "北京市东城区");
        group.addProperty("x", "116.40");
        group.addProperty("y", "39.91");
        group.addProperty("table", "运动");
        group.add("members", members);
        group.addProperty("createtime", "2024-06-01 10:00:00");
        return server.db.insert("groups", group);
    }

    /** Opens a screen; it is closed after the test. */
    protected static <T extends Activity> T open(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent);
        screens.add(0, controller);
        return controller.setup().get();
    }

    /** The next screen the activity started, opened. */
    protected static <T extends Activity> T next(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !screen.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("started " + intent);
        }
        return open(screen, intent);
    }

    /** MainActivity on its message tab. */
    protected static ImFragment messageTab() {
        MainActivity main = open(MainActivity.class, null);
        click(((ViewGroup) main.findViewById(R.id.tab_bar)).getChildAt(3));
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ImFragment) {
                return (ImFragment) fragment;
            }
        }
        throw new AssertionError("no message tab");
    }

    protected static ChatListFragment chatList(ImFragment im) {
        return (ChatListFragment) im.getChildFragmentManager().getFragments().get(0);
    }

    /** The texts of the conversation row whose texts include text, or null. */
    protected static List<String> conversation(ImFragment im, String text) {
        ChatListFragment list = chatList(im);
        for (int i = 0; i < list.conversationListView.getAdapter().getCount(); i++) {
            List<String> texts = texts(list.conversationListView.getAdapter().getView(i, null, list.conversationListView));
            if (texts.contains(text)) {
                return texts;
            }
        }
        return null;
    }

    /** The texts of the visible TextViews under view, in order. */
    protected static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, v -> v instanceof TextView && v.getVisibility() == View.VISIBLE, texts, null);
        return texts;
    }

    /** The first view under root (root included) that matches. */
    @SuppressWarnings("unchecked")
    protected static <T extends View> T find(View root, Predicate<View> match) {
        List<View> found = new ArrayList<>();
        collect(root, match, null, found);
        if (found.isEmpty()) {
            throw new AssertionError("no such view");
        }
        return (T) found.get(0);
    }

    protected static <T extends View> T withText(View root, String text) {
        return find(root, v -> v instanceof TextView && text.equals(((TextView) v).getText().toString()));
    }

    private static void collect(View view, Predicate<View> match, List<String> texts, List<View> views) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (match.test(view)) {
            if (texts != null) {
                texts.add(((TextView) view).getText().toString());
            } else {
                views.add(view);
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), match, texts, views);
            }
        }
    }

    /** Taps a view and lets the main thread run (ButterKnife's click debouncing takes one turn to re-arm). */
    protected static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
