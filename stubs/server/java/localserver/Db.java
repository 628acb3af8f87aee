// Part of the local server that stands in for the app's HTTP server (see LocalServer).
package localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/** The local server's tables: JSON arrays of rows, kept in memory. */
public final class Db {

    private JsonObject tables;

    private Db(JsonObject tables) {
        this.tables = tables;
    }

    static Db load(InputStream seed) {
        return new Db(resolve(JsonParser.parseReader(new InputStreamReader(seed, StandardCharsets.UTF_8))).getAsJsonObject());
    }

    /** Back to the seed's data. */
    synchronized void reset(InputStream seed) {
        tables = load(seed).tables;
    }

    /** A seed text "@name" stands for the URL of image file name. */
    private static JsonElement resolve(JsonElement element) {
        if (element.isJsonObject()) {
            for (String key : element.getAsJsonObject().keySet()) {
                element.getAsJsonObject().add(key, resolve(element.getAsJsonObject().get(key)));
            }
        } else if (element.isJsonArray()) {
            JsonArray array = element.getAsJsonArray();
            for (int i = 0; i < array.size(); i++) {
                array.set(i, resolve(array.get(i)));
            }
        } else if (element.isJsonPrimitive() && element.getAsString().startsWith("@")) {
            return new JsonPrimitive(LocalServer.imageUrl(element.getAsString().substring(1)));
        }
        return element;
    }

    public synchronized JsonArray table(String name) {
        if (!tables.has(name)) {
            tables.add(name, new JsonArray());
        }
        return tables.getAsJsonArray(name);
    }

    public synchronized JsonObject find(String table, String key, String value) {
        List<JsonObject> rows = where(table, key, value);
        return rows.isEmpty() ? null : rows.get(0);
    }

    public synchronized List<JsonObject> where(String table, String key, String value) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement row : table(table)) {
            JsonElement field = row.getAsJsonObject().get(key);
            if (field != null && !field.isJsonNull() && field.getAsString().equals(value)) {
                rows.add(row.getAsJsonObject());
            }
        }
        return rows;
    }

    public synchronized String nextId(String table) {
        int max = 0;
        for (JsonElement row : table(table)) {
            JsonElement id = row.getAsJsonObject().get("id");
            if (id != null && id.getAsString().matches("\\d+")) {
                max = Math.max(max, Integer.parseInt(id.getAsString()));
            }
        }
        return String.valueOf(max + 1);
    }

    public synchronized JsonObject insert(String table, JsonObject row) {
        if (!row.has("id")) {
            row.addProperty("id", nextId(table));
        }
        table(table).add(row);
        return row;
    }

    public synchronized boolean delete(String table, String key, String value) {
        boolean removed = false;
        for (Iterator<JsonElement> it = table(table).iterator(); it.hasNext(); ) {
            JsonElement field = it.next().getAsJsonObject().get(key);
            if (field != null && !field.isJsonNull() && field.getAsString().equals(value)) {
                it.remove();
                removed = true;
            }
        }
        return removed;
    }
}
