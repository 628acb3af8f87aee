// Part of the local server that stands in for the app's HTTP server (see LocalServer).
package localserver;

import com.google.gson.JsonObject;

import java.util.Random;
import java.util.UUID;

/** The paths of ui/login/request: sign-in, SMS codes the server issues and later checks, registration, password reset, texts. */
final class LoginApi {

    private static final Random random = new Random();

    static void register(LocalServer s) {
        s.route("/api/login/login", req -> {
            JsonObject user = req.db.find("users", "phone", req.get("phone"));
            if (user == null) {
                return Reply.fail(0, "该手机号未注册");
            }
            if (!user.get("password").getAsString().equals(req.get("password"))) {
                return Reply.fail(0, "密码错误");
            }
            return Reply.ok("登录成功", signIn(user));
        });
        s.route("/api/login/zc_code", req -> req.db.find("users", "phone", req.get("phone")) != null
                ? Reply.fail(0, "该手机号已注册") : issueCode(req));
        s.route("/api/login/wj_code", req -> req.db.find("users", "phone", req.get("phone")) == null
                ? Reply.fail(0, "该手机号未注册") : issueCode(req));
        s.route("/api/login/if_code", req -> {
            JsonObject code = req.db.find("codes", "phone", req.get("phone"));
            return code != null && code.get("code").getAsString().equals(req.get("code"))
                    ? Reply.ok("验证成功", null) : Reply.fail(0, "验证码错误");
        });
        s.route("/api/login/register", req -> {
            if (req.db.find("users", "phone", req.get("phone")) != null) {
                return Reply.fail(0, "该手机号已注册");
            }
            JsonObject user = new JsonObject();
            user.addProperty("phone", req.get("phone"));
            user.addProperty("password", req.get("password"));
            String name = given(req, "name");
            user.addProperty("name", name.isEmpty() ? "用户" + req.get("phone").substring(Math.max(0, req.get("phone").length() - 4)) : name);
            String image = given(req, "image");
            user.addProperty("image", image.isEmpty() ? LocalServer.imageUrl("head.png") : image);
            user.addProperty("wx_openid", given(req, "wx_openid"));
            user.addProperty("qq_openid", given(req, "qq_openid"));
            user.addProperty("sex", "");
            user.addProperty("age", "");
            user.addProperty("background_image", "");
            req.db.delete("codes", "phone", req.get("phone"));
            return Reply.ok("注册成功", signIn(req.db.insert("users", user)));
        });
        s.route("/api/login/denglu", req -> {
            String wx = given(req, "wx_openid");
            String qq = given(req, "qq_openid");
            JsonObject user = !wx.isEmpty() ? req.db.find("users", "wx_openid", wx)
                    : !qq.isEmpty() ? req.db.find("users", "qq_openid", qq) : null;
            return user == null ? Reply.fail(201, "请绑定手机号") : Reply.ok("登录成功", signIn(user));
        });
        s.route("/api/login/wangji_password", req -> {
            JsonObject user = req.db.find("users", "phone", req.get("phone"));
            if (user == null) {
                return Reply.fail(0, "该手机号未注册");
            }
            user.addProperty("password", req.get("password"));
            req.db.delete("codes", "phone", req.get("phone"));
            return Reply.ok("密码修改成功", null);
        });
        s.route("/api/login/ruzhu_xieyi", req -> {
            JsonObject text = req.db.find("texts", "id", req.get("id"));
            return text == null ? Reply.fail(0, "没有该文本") : Reply.ok(text.get("content").getAsString());
        });
        s.route("/api/login/if_apple_and", req -> {
            JsonObject audit = req.db.find("audit", "version_number", req.get("version_number"));
            return Reply.ok(audit == null ? 0 : audit.get("if_apple_and").getAsInt());
        });
    }

    /** A field the app sent, "" where it sent nothing (a null field arrives as the text "null"). */
    static String given(Req req, String key) {
        String value = req.get(key);
        return value == null || value.equals("null") ? "" : value;
    }

    /** A new token for each sign-in: the token of an earlier sign-in is no longer valid. */
    private static JsonObject signIn(JsonObject user) {
        user.addProperty("token", UUID.randomUUID().toString());
        JsonObject info = user.deepCopy();
        info.remove("password");
        return info;
    }

    /**
     * The new code is only stored in the codes table for if_code, register, wangji_password and
     * edit_phone to compare against. No SMS is sent by this stub, even though the reply says the
     * code was sent, whereas the app's real server delivers it to the phone.
     */
    private static Reply issueCode(Req req) {
        req.db.delete("codes", "phone", req.get("phone"));
        JsonObject code = new JsonObject();
        code.addProperty("phone", req.get("phone"));
        code.addProperty("code", String.format("%06d", random.nextInt(1000000)));
        req.db.insert("codes", code);
        return Reply.ok("验证码已发送", null);
    }
}
