// Part of the local server that stands in for the app's HTTP server (see LocalServer).
package localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static localserver.ImApi.page;
import static localserver.LoginApi.given;

/**
 * The paths of ui/nearby/request and /api/index/group_list: people and groups near a point, group search, follows,
 * fans and following lists, a person's page and posts, join requests (kept as notices for the group's owner).
 * Positions are x = longitude, y = latitude; distances are great-circle kilometres.
 */
final class NearbyApi {

    /** People and groups farther than this are not near. */
    private static final double RADIUS_KM = 50;

    static void register(LocalServer s) {
        s.route("/api/login/near", req -> {
            double[] at = position(req);
            if (at == null) {
                return Reply.fail(0, "无法获取您的位置");
            }
            String gender = given(req, "gender");
            String sex = gender.equals("1") ? "男" : gender.equals("2") ? "女" : null;
            Matcher ages = Pattern.compile("(\\d+)-(\\d+)").matcher(given(req, "age_group"));
            boolean byAge = ages.matches();
            List<JsonObject> people = new ArrayList<>();
            Map<JsonObject, Double> km = new IdentityHashMap<>();
            for (JsonObject user : rows(req.db, "users")) {
                Double d = distance(at, user);
                if (d == null || d > RADIUS_KM || text(user, "id").equals(given(req, "uid"))
                        || sex != null && !sex.equals(text(user, "sex"))
                        || byAge && !inRange(text(user, "age"), Integer.parseInt(ages.group(1)), Integer.parseInt(ages.group(2)))) {
                    continue;
                }
                JsonObject row = new JsonObject();
                for (String key : new String[]{"id", "name", "image", "sex", "age"}) {
                    row.addProperty(key, text(user, key));
                }
                row.addProperty("distance", km(d));
                row.addProperty("f_count", String.valueOf(req.db.where("posts", "userhome_id", text(user, "id")).size()));
                people.add(row);
                km.put(row, d);
            }
            people.sort(Comparator.comparing(km::get));
            return Reply.ok(people);
        });

        s.route("/api/index/near_flock", req -> {
            double[] at = position(req);
            if (at == null) {
                return Reply.fail(0, "无法获取您的位置");
            }
            List<JsonObject> groups = new ArrayList<>();
            Map<JsonObject, Double> km = new IdentityHashMap<>();
            for (JsonObject group : rows(req.db, "groups")) {
                Double d = distance(at, group);
                if (d != null && d <= RADIUS_KM) {
                    JsonObject marker = marker(group, given(req, "uid"), d);
                    groups.add(marker);
                    km.put(marker, d);
                }
            }
            groups.sort(Comparator.comparing(km::get));
            return Reply.ok(groups);
        });

        // The search sends no position: distances are from the user's last stored one, when there is one.
        s.route("/api/index/seach_near_flock", req -> {
            double[] at = position(req);
            List<JsonObject> groups = new ArrayList<>();
            Map<JsonObject, Double> km = new IdentityHashMap<>();
            for (JsonObject group : rows(req.db, "groups")) {
                if (text(group, "name").contains(given(req, "name"))) {
                    Double d = at == null ? null : distance(at, group);
                    JsonObject marker = marker(group, given(req, "uid"), d);
                    groups.add(marker);
                    km.put(marker, d);
                }
            }
            groups.sort(Comparator.comparing(km::get, Comparator.nullsLast(Comparator.naturalOrder())));
            return Reply.ok(groups);
        });

        // A user's page as the asking uid sees it.
        s.route("/api/login/personal_center", req -> {
            String uid = given(req, "uid");
            JsonObject user = req.db.find("users", "id", given(req, "user_id"));
            if (user == null) {
                return Reply.fail(0, "用户不存在");
            }
            String id = text(user, "id");
            JsonObject info = new JsonObject();
            for (String key : new String[]{"id", "name", "image", "background_image"}) {
                info.addProperty(key, text(user, key));
            }
            info.addProperty("only", user.has("only") ? text(user, "only") : id);
            JsonArray images = new JsonArray();
            for (JsonObject picture : req.db.where("albums", "user_id", id)) {
                images.add(text(picture, "image"));
            }
            info.add("images", images);
            info.addProperty("fensi_count", String.valueOf(req.db.where("follows", "follow_id", id).size()));
            info.addProperty("guanzhu_count", String.valueOf(req.db.where("follows", "user_id", id).size()));
            info.addProperty("if_focus", follows(req.db, uid, id) ? "1" : "0");
            info.addProperty("if_haoyou", follows(req.db, uid, id) && follows(req.db, id, uid) ? "1" : "0");
            return Reply.ok(info);
        });

        // A user's posts, newest first, page (from 1) of page_count; each with its first picture and its day and month.
        s.route("/api/login/ff_list", req -> {
            List<JsonObject> posts = req.db.where("posts", "userhome_id", given(req, "user_id"));
            posts.sort(Comparator.comparing((JsonObject p) -> text(p, "createtime"))
                    .thenComparing(p -> number(text(p, "id")), Comparator.nullsFirst(Comparator.naturalOrder())).reversed());
            int count = req.getInt("page_count", 10);
            int from = (req.getInt("page", 1) - 1) * count;
            List<JsonObject> page = new ArrayList<>();
            for (JsonObject post : posts.subList(Math.min(from, posts.size()), Math.min(from + count, posts.size()))) {
                JsonObject row = new JsonObject();
                row.addProperty("id", text(post, "id"));
                row.addProperty("name", text(post, "name"));
                JsonArray images = post.has("images") && post.get("images").isJsonArray() ? post.getAsJsonArray("images") : new JsonArray();
                row.addProperty("images", images.size() == 0 ? "" : images.get(0).getAsString());
                Matcher date = Pattern.compile("\\d{4}-(\\d{1,2})-(\\d{1,2})").matcher(text(post, "createtime"));
                boolean dated = date.find();
                row.addProperty("m", dated ? String.valueOf(Integer.parseInt(date.group(1))) : "");
                row.addProperty("d", dated ? String.valueOf(Integer.parseInt(date.group(2))) : "");
                page.add(row);
            }
            return Reply.ok(page);
        });

        // status "1" follows user_id, "0" unfollows; the content tells whether the two now follow each other.
        s.route("/api/index/focus_user", req -> {
            String uid = given(req, "uid");
            String userId = given(req, "user_id");
            if (req.db.find("users", "id", uid) == null) {
                return Reply.fail(0, "请先登录");
            }
            if (req.db.find("users", "id", userId) == null || uid.equals(userId)) {
                return Reply.fail(0, "不能关注该用户");
            }
            synchronized (req.db) {
                JsonObject follow = follow(req.db, uid, userId);
                if (given(req, "status").equals("1")) {
                    if (follow == null) {
                        follow = new JsonObject();
                        follow.addProperty("user_id", uid);
                        follow.addProperty("follow_id", userId);
                        req.db.insert("follows", follow);
                    }
                } else if (follow != null) {
                    req.db.table("follows").remove(follow);
                }
            }
            boolean mutual = follows(req.db, uid, userId) && follows(req.db, userId, uid);
            return Reply.ok(given(req, "status").equals("1") ? "关注成功" : "已取消关注", mutual ? "1" : "0");
        });

        // Those who follow uid (if_fans "1": uid follows them back), and those uid follows; latest first, page (from 1) of ten.
        s.route("/api/index/fans_list", req -> Reply.ok(page(people(req.db, given(req, "uid"), "follow_id", "user_id"), req)));
        s.route("/api/index/focus_list", req -> Reply.ok(page(people(req.db, given(req, "uid"), "user_id", "follow_id"), req)));

        // A request to join: a pending notice (type 1) for the group's owner, who accepts or refuses it in the IM tab.
        Api apply = req -> {
            JsonObject group = req.db.find("groups", "groupid", given(req, "groupid"));
            JsonObject user = req.db.find("users", "id", given(req, "uid"));
            if (user == null) {
                return Reply.fail(0, "请先登录");
            }
            if (group == null) {
                return Reply.fail(0, "群组不存在");
            }
            if (isMember(group, text(user, "id"))) {
                return Reply.fail(0, "您已在该群中");
            }
            JsonObject notice = new JsonObject();
            notice.addProperty("to_uid", text(group, "uid"));
            notice.addProperty("type", "1");
            notice.addProperty("type_is", "0");
            notice.addProperty("user_id", text(user, "id"));
            notice.addProperty("user_name", text(user, "name"));
            notice.addProperty("groupid", text(group, "groupid"));
            notice.addProperty("flock_name", text(group, "name"));
            notice.addProperty("flock_image", text(group, "image"));
            notice.addProperty("flock_userhome_id", text(group, "uid"));
            notice.addProperty("jieshao", given(req, "jieshao"));
            notice.addProperty("createtime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
            notice.addProperty("read", "0");
            req.db.insert("group_msgs", notice);
            return Reply.ok("申请成功，请等待群主审核", "");
        };
        s.route("/api/index/apply_flock", apply);
        s.route("//api/index/apply_flock", apply);

        // The groups uid owns (list) and those uid has joined (j_list), whose name holds the name given.
        s.route("/api/index/group_list", req -> {
            String uid = given(req, "uid");
            JsonArray owned = new JsonArray();
            JsonArray joined = new JsonArray();
            for (JsonObject group : rows(req.db, "groups")) {
                if (!text(group, "name").contains(given(req, "name")) || !isMember(group, uid)) {
                    continue;
                }
                JsonObject child = new JsonObject();
                for (String key : new String[]{"groupid", "name", "image", "table"}) {
                    child.addProperty(key, text(group, key));
                }
                (text(group, "uid").equals(uid) ? owned : joined).add(child);
            }
            JsonObject reply = new JsonObject();
            reply.add("list", owned);
            reply.add("j_list", joined);
            return Reply.ok(reply);
        });
    }

    /** The point asked about: the request's x, y, else the asking user's last stored position; null when neither is known. */
    private static double[] position(Req req) {
        Double x = number(given(req, "x"));
        Double y = number(given(req, "y"));
        if (x == null || y == null) {
            JsonObject user = req.db.find("users", "id", given(req, "uid"));
            if (user == null) {
                return null;
            }
            x = number(text(user, "x"));
            y = number(text(user, "y"));
        }
        return x == null || y == null ? null : new double[]{x, y};
    }

    /** Haversine distance in km from the point to the row's x, y; null when the row has no position. */
    private static Double distance(double[] at, JsonObject row) {
        Double x = number(text(row, "x"));
        Double y = number(text(row, "y"));
        if (x == null || y == null) {
            return null;
        }
        double dLat = Math.toRadians(y - at[1]);
        double dLng = Math.toRadians(x - at[0]);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(at[1])) * Math.cos(Math.toRadians(y)) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371.0 * Math.asin(Math.sqrt(a));
    }

    private static String km(double d) {
        return String.format(Locale.US, "%.1f", d);
    }

    private static JsonObject marker(JsonObject group, String uid, Double km) {
        JsonObject marker = new JsonObject();
        for (String key : new String[]{"id", "groupid", "name", "image", "x", "y", "table", "address"}) {
            marker.addProperty(key, text(group, key));
        }
        marker.addProperty("count", String.valueOf(group.getAsJsonArray("members").size()));
        marker.addProperty("distance", km == null ? "" : km(km));
        marker.addProperty("if_yes", isMember(group, uid) ? "1" : "0");
        return marker;
    }

    private static boolean isMember(JsonObject group, String uid) {
        return group.getAsJsonArray("members").contains(new JsonPrimitive(uid));
    }

    private static JsonObject follow(Db db, String uid, String userId) {
        for (JsonObject follow : db.where("follows", "user_id", uid)) {
            if (text(follow, "follow_id").equals(userId)) {
                return follow;
            }
        }
        return null;
    }

    private static boolean follows(Db db, String uid, String userId) {
        return follow(db, uid, userId) != null;
    }

    /** The users on the other side of uid's follows: rows whose key is uid, each giving the user under other. */
    private static List<JsonObject> people(Db db, String uid, String key, String other) {
        List<JsonObject> people = new ArrayList<>();
        for (JsonObject follow : db.where("follows", key, uid)) {
            JsonObject user = db.find("users", "id", text(follow, other));
            if (user == null) {
                continue;
            }
            JsonObject row = new JsonObject();
            row.addProperty("user_id", text(user, "id"));
            row.addProperty("name", text(user, "name"));
            row.addProperty("image", text(user, "image"));
            row.addProperty("if_fans", follows(db, uid, text(user, "id")) && follows(db, text(user, "id"), uid) ? "1" : "0");
            people.add(0, row);
        }
        return people;
    }

    private static boolean inRange(String age, int min, int max) {
        Double value = number(age);
        return value != null && value >= min && value <= max;
    }

    private static List<JsonObject> rows(Db db, String table) {
        List<JsonObject> rows = new ArrayList<>();
        synchronized (db) {
            for (JsonElement row : db.table(table)) {
                rows.add(row.getAsJsonObject());
            }
        }
        return rows;
    }

    private static String text(JsonObject row, String key) {
        JsonElement value = row.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static Double number(String text) {
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
