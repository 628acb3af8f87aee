package com.dradera.meetfriendsuser;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dradera.meetfriendsuser.net.RequestManager;
import com.dradera.meetfriendsuser.ui.im.help.MFUHelper;
import com.dradera.meetfriendsuser.utils.DialogConfirmUtil;
import com.dradera.meetfriendsuser.utils.NoDoubleClickUtil;
import com.dradera.meetfriendsuser.utils.SpUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import okhttp3.Dispatcher;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import butterknife.internal.DebouncingOnClickListener;
import localserver.LocalServer;

/** Base of the tests that run the app against the local server: one server for the run, the app pointed at it. */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTest {

    protected static LocalServer server;

    /** Runs before the first test's application is created, so that MFUApplication reads the server's address. */
    @BeforeClass
    public static void startServer() throws IOException {
        if (server == null) {
            server = LocalServer.start();
            System.setProperty("mfu.baseUrl", server.baseUrl());
        }
    }

    /** Each test starts from the seed data; ButterKnife's clicks wait for a main-looper turn that a test before may have left unrun. */
    @Before
    public void freshStart() throws ReflectiveOperationException {
        server.reset();
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        // Each test starts as a new process would: the double-click guard forgets the last test's clicks (its clock starts
        // anew), and no agreement dialog of an earlier test is held.
        Field lastClick = NoDoubleClickUtil.class.getDeclaredField("lastClickTime");
        lastClick.setAccessible(true);
        lastClick.setLong(null, -1000);
        Field agreement = DialogConfirmUtil.class.getDeclaredField("dialog");
        agreement.setAccessible(true);
        agreement.set(null, null);
        // One request at a time: replies come in the order the app asked, as they mostly do over a real network.
        dispatcher().setMaxRequests(1);
    }

    /**
     * The app's requests in flight are answered within this test, and the next test gets a new EventBus: the screens of this one
     * are never destroyed and stay registered on the old one.
     */
    @After
    public void quietEnd() throws ReflectiveOperationException {
        waitForReplies();
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    /** Runs the main looper until every request the app has sent is answered and its reply shown. */
    protected static void waitForReplies() {
        // OkHttp posts a reply before it counts its call done: no call running and nothing queued means all shown
        waitFor(() -> dispatcher().runningCallsCount() == 0 && shadowOf(Looper.getMainLooper()).isIdle());
    }

    private static Dispatcher dispatcher() {
        try {
            Field client = RequestManager.class.getDeclaredField("mOkHttpClient");
            client.setAccessible(true);
            return ((OkHttpClient) client.get(RequestManager.getInstance())).dispatcher();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper until the condition holds (a reply has been shown), at most 10 s. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** Signs a seed user in (password 123456) and keeps the session as the login screens do; returns the user. */
    protected static JsonObject signIn(String phone) {
        JsonObject user = call("/api/login/login", "phone", phone, "password", "123456").getAsJsonObject("content");
        SpUtils.putString("uid", user.get("id").getAsString());
        SpUtils.putString("token", user.get("token").getAsString());
        SpUtils.putString("user_name", user.get("name").getAsString());
        SpUtils.putString("user_head", user.get("image").getAsString());
        MFUApplication.getInstance().setToken();
        MFUHelper.getInstance().setUid(user.get("id").getAsString());
        return user;
    }

    /** The server's reply envelope to a form post of these field, value pairs. */
    protected static JsonObject call(String path, String... fields) {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < fields.length; i += 2) {
            form.add(fields[i], fields[i + 1]);
        }
        Request request = new Request.Builder().url(server.baseUrl() + path).post(form.build()).build();
        try {
            return JsonParser.parseString(new OkHttpClient().newCall(request).execute().body().string()).getAsJsonObject();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }
}
