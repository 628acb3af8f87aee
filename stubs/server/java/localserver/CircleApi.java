// Part of the local server that stands in for the app's HTTP server (see LocalServer).
package localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import static localserver.LoginApi.given;

/**
 * The paths of ui/circlefriends/request: everyone's posts newest first, one post, publishing (uploaded Base64 pictures
 * are stored as images), like toggle, comments and replies, and deleting, which only the poster may do.
 * Tables: posts {id, userhome_id, name (text), images [URL], address, status, createtime "yyyy-MM-dd HH:mm:ss"},
 * likes {id, post_id, userhome_id}, comments {id, post_id, userhome_id, value, reply_id ("" = not a reply)}.
 */
final class CircleApi {

    static void register(LocalServer s) {
        s.route("/api/index/moments_list", req -> {
            List<JsonObject> posts = new ArrayList<>();
            for (JsonElement post : req.db.table("posts")) {
                posts.add(post.getAsJsonObject());
            }
            posts.sort(Comparator.comparing((JsonObject p) -> p.get("createtime").getAsString())
                    .thenComparing(p -> Integer.parseInt(p.get("id").getAsString())).reversed());
            int count = req.getInt("page_count", 10);
            int from = (req.getInt("page", 1) - 1) * count;
            JsonArray page = new JsonArray();
            for (JsonObject post : posts.subList(Math.min(from, posts.size()), Math.min(from + count, posts.size()))) {
                page.add(show(req.db, post, given(req, "uid")));
            }
            return Reply.ok(page);
        });
        s.route("/api/index/moments_list_detail", req -> {
            JsonObject post = req.db.find("posts", "id", given(req, "id"));
            return post == null ? Reply.fail(0, "该动态不存在") : Reply.ok(show(req.db, post, given(req, "uid")));
        });
        s.route("/api/index/add_moments", req -> {
            JsonObject user = req.db.find("users", "id", given(req, "uid"));
            if (user == null) {
                return Reply.fail(0, "请先登录");
            }
            JsonArray images = new JsonArray();
            if (!given(req, "images").isEmpty()) {
                for (JsonElement image : JsonParser.parseString(req.get("images")).getAsJsonArray()) {
                    images.add(image.getAsString().startsWith("http") ? image.getAsString() : s.saveImage(image.getAsString()));
                }
            }
            if (given(req, "name").isEmpty() && images.size() == 0) {
                return Reply.fail(0, "请输入内容或选择图片");
            }
            JsonObject post = new JsonObject();
            post.addProperty("id", req.db.nextId("posts"));
            post.addProperty("userhome_id", user.get("id").getAsString());
            post.addProperty("name", given(req, "name"));
            post.add("images", images);
            post.addProperty("address", given(req, "address"));
            post.addProperty("status", given(req, "status"));
            post.addProperty("createtime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
            req.db.insert("posts", post);
            return Reply.ok("发布成功", post.get("id").getAsString());
        });
        s.route("/api/index/add_pinglun", req -> {
            String uid = given(req, "uid");
            if (req.db.find("users", "id", uid) == null) {
                return Reply.fail(0, "请先登录");
            }
            if (req.db.find("posts", "id", given(req, "id")) == null) {
                return Reply.fail(0, "该动态不存在");
            }
            if (given(req, "value").trim().isEmpty()) {
                return Reply.fail(0, "请输入评论内容");
            }
            String replyId = given(req, "reply_id");
            if (!replyId.isEmpty() && req.db.find("users", "id", replyId) == null) {
                return Reply.fail(0, "被回复的用户不存在");
            }
            JsonObject comment = new JsonObject();
            comment.addProperty("post_id", given(req, "id"));
            comment.addProperty("userhome_id", uid);
            comment.addProperty("value", given(req, "value"));
            comment.addProperty("reply_id", replyId);
            req.db.insert("comments", comment);
            return Reply.ok(replyId.isEmpty() ? "评论成功" : "回复成功", null);
        });
        s.route("/api/index/givelike", req -> {
            String uid = given(req, "uid");
            String postId = given(req, "id");
            if (req.db.find("users", "id", uid) == null) {
                return Reply.fail(0, "请先登录");
            }
            if (req.db.find("posts", "id", postId) == null) {
                return Reply.fail(0, "该动态不存在");
            }
            JsonObject like = like(req.db, postId, uid);
            if (given(req, "type").equals("1")) {
                if (like == null) {
                    like = new JsonObject();
                    like.addProperty("post_id", postId);
                    like.addProperty("userhome_id", uid);
                    req.db.insert("likes", like);
                }
                return Reply.ok("点赞成功");
            }
            if (like != null) {
                req.db.delete("likes", "id", like.get("id").getAsString());
            }
            return Reply.ok("取消成功");
        });
        s.route("/api/index/delete_moments", req -> {
            JsonObject post = req.db.find("posts", "id", given(req, "id"));
            if (post == null) {
                return Reply.fail(0, "该动态不存在");
            }
            if (!post.get("userhome_id").getAsString().equals(given(req, "uid"))) {
                return Reply.fail(0, "只能删除自己的动态");
            }
            String id = post.get("id").getAsString();
            req.db.delete("posts", "id", id);
            req.db.delete("likes", "post_id", id);
            req.db.delete("comments", "post_id", id);
            return Reply.ok("删除成功", null);
        });
    }

    private static JsonObject like(Db db, String postId, String uid) {
        for (JsonObject like : db.where("likes", "post_id", postId)) {
            if (like.get("userhome_id").getAsString().equals(uid)) {
                return like;
            }
        }
        return null;
    }

    private static String name(Db db, String uid) {
        JsonObject user = db.find("users", "id", uid);
        return user == null ? "" : user.get("name").getAsString();
    }

    /** A post as the app's CircleFriendBean reads it, with if_give for the asking user. */
    private static JsonObject show(Db db, JsonObject post, String uid) {
        String id = post.get("id").getAsString();
        String poster = post.get("userhome_id").getAsString();
        JsonObject user = db.find("users", "id", poster);
        JsonObject shown = new JsonObject();
        shown.addProperty("id", id);
        shown.addProperty("name", post.get("name").getAsString());
        shown.add("images", post.has("images") ? post.get("images") : new JsonArray());
        shown.addProperty("address", post.has("address") ? post.get("address").getAsString() : "");
        shown.addProperty("createtime", post.get("createtime").getAsString().substring(0, 16));
        shown.addProperty("user_name", user == null ? "" : user.get("name").getAsString());
        shown.addProperty("user_image", user == null ? "" : user.get("image").getAsString());
        shown.addProperty("userhome_id", poster);
        shown.addProperty("if_give", like(db, id, uid) == null ? "0" : "1");
        JsonArray likes = new JsonArray();
        for (JsonObject like : db.where("likes", "post_id", id)) {
            JsonObject liker = new JsonObject();
            liker.addProperty("userhome_id", like.get("userhome_id").getAsString());
            liker.addProperty("userhome_name", name(db, like.get("userhome_id").getAsString()));
            likes.add(liker);
        }
        shown.add("givelike_list", likes);
        JsonArray comments = new JsonArray();
        for (JsonObject comment : db.where("comments", "post_id", id)) {
            String replyId = comment.get("reply_id").getAsString();
            JsonObject row = new JsonObject();
            row.addProperty("id", comment.get("id").getAsString());
            row.addProperty("userhome_id", comment.get("userhome_id").getAsString());
            row.addProperty("userhome_name", name(db, comment.get("userhome_id").getAsString()));
            row.addProperty("value", comment.get("value").getAsString());
            row.addProperty("reply_id", replyId);
            row.addProperty("reply_name", replyId.isEmpty() ? "" : name(db, replyId));
            comments.add(row);
        }
        shown.add("comments_list", comments);
        return shown;
    }
}
