// Stand-in for Hyphenate IM SDK's com.hyphenate.chat.EMClient: a small IM client whose messages and groups pass through
// the local server's relay (paths /im/..., under the base URL in the system property "mfu.baseUrl").
// Login accepts any password for an existing user id; the signed-in user is kept across restarts (auto-login).
package com.hyphenate.chat;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.hyphenate.EMCallBack;
import com.hyphenate.exceptions.HyphenateException;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

public class EMClient {

    private static final EMClient instance = new EMClient();

    private EMChatManager chatManager = new EMChatManager();
    private final EMGroupManager groupManager = new EMGroupManager();
    private final EMContactManager contactManager = new EMContactManager();
    private SharedPreferences prefs;
    private volatile String currentUser;

    public static EMClient getInstance() {
        return instance;
    }

    /** Starts the client as at process start (no session, no listeners); a user saved by an earlier login signs in again. */
    public void init(Context context, EMOptions options) {
        chatManager.stop();
        chatManager = new EMChatManager();
        prefs = context.getSharedPreferences("em_client", Context.MODE_PRIVATE);
        currentUser = prefs.getString("user", null);
        if (currentUser != null) {
            chatManager.start(currentUser, null);
        }
    }

    public void login(String username, String password, EMCallBack callback) {
        chatManager.stop();
        chatManager.start(username, callback);
    }

    public void logout(boolean unbindToken) {
        chatManager.stop();
        currentUser = null;
        if (prefs != null) {
            prefs.edit().remove("user").apply();
        }
    }

    public String getCurrentUser() {
        return currentUser;
    }

    void signedIn(String username) {
        currentUser = username;
        if (prefs != null) {
            prefs.edit().putString("user", username).apply();
        }
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    public EMGroupManager groupManager() {
        return groupManager;
    }

    public EMContactManager contactManager() {
        return contactManager;
    }

    /** Posts the form fields (key, value, ...) to a relay path and gives the reply's content; a reply code other than 200 throws. */
    static JsonElement post(String path, String... fields) throws HyphenateException {
        try {
            StringBuilder body = new StringBuilder();
            for (int i = 0; i < fields.length; i += 2) {
                body.append(i == 0 ? "" : "&").append(fields[i]).append('=')
                        .append(URLEncoder.encode(fields[i + 1] == null ? "" : fields[i + 1], "UTF-8"));
            }
            HttpURLConnection connection = (HttpURLConnection) new URL(System.getProperty("mfu.baseUrl") + path).openConnection();
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            JsonObject reply;
            try (Reader in = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
                reply = JsonParser.parseReader(in).getAsJsonObject();
            }
            int code = reply.get("code").getAsInt();
            if (code != 200) {
                throw new HyphenateException(code, reply.get("msg").getAsString());
            }
            return reply.get("content");
        } catch (HyphenateException e) {
            throw e;
        } catch (Exception e) {
            throw new HyphenateException(2, String.valueOf(e));
        }
    }
}
