// Part of the local server that stands in for the app's HTTP server (see LocalServer).
package localserver;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

/** The envelope {code, msg, content, data} that the app's net.BaseResponse reads. */
public final class Reply {

    private static final Gson gson = new Gson();
    private final int code;
    private final String msg;
    private final Object content;
    private Object data;

    private Reply(int code, String msg, Object content) {
        this.code = code;
        this.msg = msg;
        this.content = content;
    }

    public static Reply ok(Object content) {
        return new Reply(200, "成功", content);
    }

    public static Reply ok(String msg, Object content) {
        return new Reply(200, msg, content);
    }

    public static Reply fail(int code, String msg) {
        return new Reply(code, msg, null);
    }

    public Reply data(Object data) {
        this.data = data;
        return this;
    }

    String toJson() {
        JsonObject json = new JsonObject();
        json.addProperty("code", code);
        json.addProperty("msg", msg);
        json.add("content", gson.toJsonTree(content));
        json.add("data", gson.toJsonTree(data));
        return json.toString();
    }
}
