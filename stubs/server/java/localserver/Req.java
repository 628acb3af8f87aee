// Part of the local server that stands in for the app's HTTP server (see LocalServer).
package localserver;

import com.google.gson.JsonObject;

import java.util.Map;

/** A request to the local server: its path under /index.php, its form and query fields, and the caller's token. */
public final class Req {

    public final String path;
    public final Db db;
    private final Map<String, String> fields;
    private final String token;

    Req(String path, Map<String, String> fields, String token, Db db) {
        this.path = path;
        this.fields = fields;
        this.token = token;
        this.db = db;
    }

    public String get(String key) {
        return fields.get(key);
    }

    public int getInt(String key, int def) {
        try {
            return Integer.parseInt(fields.get(key));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    boolean hasToken() {
        return token != null && !token.isEmpty();
    }

    /** The signed-in user that the token header names, or null. */
    public String uid() {
        if (!hasToken()) {
            return null;
        }
        JsonObject user = db.find("users", "token", token);
        return user == null ? null : user.get("id").getAsString();
    }
}
