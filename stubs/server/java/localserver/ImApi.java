// Part of the local server that stands in for the app's HTTP server (see LocalServer).
package localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import static localserver.LoginApi.given;

/**
 * The paths of ui/im/request (group_list is NearbyApi's): friends (mutual follows), groups with their owner and members,
 * announcements, group notifications (group_msgs, types 1 apply .. 7 removed) with their unread count, reports.
 * The caller is the form's uid; owner-only changes are refused to others. Tables: see /work/tables.md.
 */
final class ImApi {

    static void register(LocalServer s) {
        // Friends of uid whose name holds the text sent under the key "String", paged.
        s.route("/api/index/friend_list", req -> {
            String uid = given(req, "uid");
            List<JsonObject> friends = new ArrayList<>();
            for (JsonObject follow : req.db.where("follows", "user_id", uid)) {
                JsonObject user = req.db.find("users", "id", text(follow, "follow_id"));
                if (user != null && follows(req.db, text(user, "id"), uid) && text(user, "name").contains(given(req, "String"))) {
                    JsonObject friend = new JsonObject();
                    friend.addProperty("user_id", text(user, "id"));
                    friend.addProperty("name", text(user, "name"));
                    friend.addProperty("image", text(user, "image"));
                    friends.add(friend);
                }
            }
            return Reply.ok(page(friends, req));
        });
        s.route("/api/index/if_friend", req -> {
            JsonObject reply = new JsonObject();
            String uid = given(req, "uid");
            String other = given(req, "user_id");
            reply.addProperty("if_haoyou", follows(req.db, uid, other) && follows(req.db, other, uid) ? "1" : "0");
            return Reply.ok(reply);
        });

        // A group by its IM id: its server id, notice "0" while it has no announcement, and its member count.
        s.route("/api/index/friend_detail", req -> {
            JsonObject group = group(req.db, given(req, "id"));
            if (group == null) {
                return Reply.fail(0, "群组不存在");
            }
            JsonObject detail = new JsonObject();
            for (String key : new String[]{"id", "groupid", "name", "image", "address", "x", "y", "table"}) {
                detail.addProperty(key, text(group, key));
            }
            detail.addProperty("notice", req.db.where("group_notices", "groupid", text(group, "groupid")).isEmpty() ? "0" : "1");
            detail.addProperty("count", String.valueOf(members(group).size()));
            return Reply.ok(detail);
        });
        s.route("/api/index/friend_user_list", req -> {
            JsonObject group = group(req.db, given(req, "id"));
            List<JsonObject> members = new ArrayList<>();
            for (String id : group == null ? new ArrayList<String>() : members(group)) {
                JsonObject user = req.db.find("users", "id", id);
                if (user != null) {
                    JsonObject member = new JsonObject();
                    member.addProperty("id", id);
                    member.addProperty("name", text(user, "name"));
                    member.addProperty("image", text(user, "image"));
                    members.add(member);
                }
            }
            return Reply.ok(page(members, req));
        });
        s.route("/api/index/flocktable_list", req -> Reply.ok(req.db.table("group_tags")));

        // id "" creates a group owned by uid (its only member); else the owner edits the fields sent non-empty.
        s.route("/api/index/create_flock", req -> {
            String uid = given(req, "uid");
            String image = given(req, "image");
            if (!image.isEmpty() && !image.startsWith("http")) {
                image = s.saveImage(image);
            }
            synchronized (req.db) {
                if (given(req, "id").isEmpty()) {
                    if (given(req, "name").isEmpty() || given(req, "groupid").isEmpty()) {
                        return Reply.fail(0, "请输入群名称");
                    }
                    JsonObject group = new JsonObject();
                    group.addProperty("groupid", given(req, "groupid"));
                    group.addProperty("uid", uid);
                    group.addProperty("name", given(req, "name"));
                    group.addProperty("image", image.isEmpty() ? LocalServer.imageUrl("picture.png") : image);
                    for (String key : new String[]{"address", "x", "y", "table"}) {
                        group.addProperty(key, given(req, key));
                    }
                    JsonArray members = new JsonArray();
                    members.add(uid);
                    group.add("members", members);
                    group.addProperty("createtime", now());
                    req.db.insert("groups", group);
                    return Reply.ok("创建成功", "");
                }
                JsonObject group = req.db.find("groups", "id", given(req, "id"));
                if (group == null) {
                    return Reply.fail(0, "群组不存在");
                }
                if (!uid.equals(text(group, "uid"))) {
                    return Reply.fail(0, "只有群主可以修改群资料");
                }
                for (String key : new String[]{"name", "address", "x", "y", "table", "image"}) {
                    String value = key.equals("image") ? image : given(req, key);
                    if (!value.isEmpty()) {
                        group.addProperty(key, value);
                    }
                }
                return Reply.ok("修改成功", "");
            }
        });

        // By the server id. status "1": the owner adds user_id (comma-separated), each told (6). status "0": uid itself
        // leaves (owner told, 4) or, as owner, dissolves the group (every member told, 5); the owner removes others (7).
        s.route("/api/index/plus_one", req -> {
            String uid = given(req, "uid");
            synchronized (req.db) {
                JsonObject group = req.db.find("groups", "id", given(req, "id"));
                if (group == null) {
                    return Reply.fail(0, "群组不存在");
                }
                String owner = text(group, "uid");
                JsonArray members = group.getAsJsonArray("members");
                String[] ids = given(req, "user_id").split(",");
                if (given(req, "status").equals("1")) {
                    if (!uid.equals(owner)) {
                        return Reply.fail(0, "只有群主可以邀请成员");
                    }
                    for (String id : ids) {
                        if (!members.contains(new JsonPrimitive(id)) && req.db.find("users", "id", id) != null) {
                            members.add(id);
                            notice(req.db, id, "6", group, uid, "");
                        }
                    }
                    return Reply.ok("邀请成功", "");
                }
                if (ids.length == 1 && ids[0].equals(uid)) {
                    if (uid.equals(owner)) {
                        for (String member : members(group)) {
                            notice(req.db, member, "5", group, uid, "");
                        }
                        req.db.delete("group_notices", "groupid", text(group, "groupid"));
                        req.db.table("groups").remove(group);
                        return Reply.ok("解散成功", "");
                    }
                    if (!members.remove(new JsonPrimitive(uid))) {
                        return Reply.fail(0, "您不在该群中");
                    }
                    notice(req.db, owner, "4", group, uid, "");
                    return Reply.ok("退出成功", "");
                }
                if (!uid.equals(owner)) {
                    return Reply.fail(0, "只有群主可以移除成员");
                }
                for (String id : ids) {
                    if (!id.equals(owner) && members.remove(new JsonPrimitive(id))) {
                        notice(req.db, id, "7", group, uid, "");
                    }
                }
                return Reply.ok("移除成功", "");
            }
        });

        // Announcements of a group by its IM id, newest first, paged; the owner writes, edits and deletes them.
        s.route("/api/index/flock_notice_list", req -> {
            List<JsonObject> notices = req.db.where("group_notices", "groupid", given(req, "id"));
            notices.sort((a, b) -> Integer.compare(Integer.parseInt(text(b, "id")), Integer.parseInt(text(a, "id"))));
            return Reply.ok(page(notices, req));
        });
        s.route("/api/index/flock_notice_detail", req -> {
            JsonObject notice = req.db.find("group_notices", "id", given(req, "id"));
            return notice == null ? Reply.fail(0, "公告不存在") : Reply.ok(notice);
        });
        s.route("/api/index/add_flock_notice", req -> {
            JsonObject group = group(req.db, given(req, "id"));
            if (group == null) {
                return Reply.fail(0, "群组不存在");
            }
            if (!given(req, "uid").equals(text(group, "uid"))) {
                return Reply.fail(0, "只有群主可以发布公告");
            }
            JsonObject notice = new JsonObject();
            notice.addProperty("groupid", text(group, "groupid"));
            notice.addProperty("content", given(req, "content"));
            notice.addProperty("createtime", now());
            req.db.insert("group_notices", notice);
            return Reply.ok("发布成功", "");
        });
        s.route("/api/index/flock_notice_edit", req -> {
            JsonObject notice = ownNotice(req);
            if (notice == null) {
                return Reply.fail(0, "只有群主可以编辑公告");
            }
            notice.addProperty("content", given(req, "content"));
            return Reply.ok("保存成功", "");
        });
        s.route("/api/index/flock_notice_delete", req -> {
            JsonObject notice = ownNotice(req);
            if (notice == null) {
                return Reply.fail(0, "只有群主可以删除公告");
            }
            req.db.delete("group_notices", "id", text(notice, "id"));
            return Reply.ok("删除成功", "");
        });

        // Group notifications of uid, newest first: the list (which marks them read), the latest, and the unread count.
        s.route("/api/index/group_notice_list", req -> {
            List<JsonObject> msgs = msgs(req.db, given(req, "uid"));
            JsonArray reply = new JsonArray();
            for (JsonObject msg : msgs) {
                reply.add(msg.deepCopy());
                msg.addProperty("read", "1");
            }
            return Reply.ok(reply);
        });
        s.route("/api/index/group_notice_data", req -> Reply.ok(msgs(req.db, given(req, "uid"))));
        s.route("/api/index/group_notice_count", req -> {
            int unread = 0;
            for (JsonObject msg : msgs(req.db, given(req, "uid"))) {
                unread += text(msg, "read").equals("0") ? 1 : 0;
            }
            return Reply.ok(String.valueOf(unread));
        });

        // The owner answers uid's pending requests (type 1) of user_id to join groupid (IM id); the applicant is told (2 or 3).
        s.route("/api/index/accept_flock", req -> answer(req, true));
        s.route("/api/index/refused_flock", req -> answer(req, false));

        s.route("/api/index/complaints_user", req -> report(req, "user_id"));
        s.route("/api/index/complaints_flock", req -> report(req, "flock_id"));
    }

    /** Adds a group notification of the type for user to, about group, done by the user who (applicant, leaver or owner). */
    static JsonObject notice(Db db, String to, String type, JsonObject group, String who, String jieshao) {
        JsonObject user = db.find("users", "id", who);
        JsonObject msg = new JsonObject();
        msg.addProperty("to_uid", to);
        msg.addProperty("type", type);
        msg.addProperty("type_is", type.equals("1") ? "0" : "");
        msg.addProperty("user_id", who);
        msg.addProperty("user_name", user == null ? "" : text(user, "name"));
        msg.addProperty("groupid", text(group, "groupid"));
        msg.addProperty("flock_name", text(group, "name"));
        msg.addProperty("flock_image", text(group, "image"));
        msg.addProperty("flock_userhome_id", text(group, "uid"));
        msg.addProperty("jieshao", jieshao);
        msg.addProperty("createtime", now());
        msg.addProperty("read", "0");
        return db.insert("group_msgs", msg);
    }

    private static Reply answer(Req req, boolean accept) {
        String uid = given(req, "uid");
        String applicant = given(req, "user_id");
        synchronized (req.db) {
            JsonObject group = group(req.db, given(req, "groupid"));
            if (group == null) {
                return Reply.fail(0, "群组不存在");
            }
            if (!uid.equals(text(group, "uid"))) {
                return Reply.fail(0, "只有群主可以审核");
            }
            boolean pending = false;
            for (JsonObject msg : msgs(req.db, uid)) {
                if (text(msg, "type").equals("1") && text(msg, "type_is").equals("0") && text(msg, "user_id").equals(applicant)
                        && text(msg, "groupid").equals(text(group, "groupid"))) {
                    msg.addProperty("type_is", accept ? "1" : "2");
                    pending = true;
                }
            }
            if (!pending) {
                return Reply.fail(0, "没有待审核的申请");
            }
            if (accept) {
                if (!members(group).contains(applicant)) {
                    group.getAsJsonArray("members").add(applicant);
                }
                ImRelay.addMember(req.db, text(group, "groupid"), applicant);
            }
            notice(req.db, applicant, accept ? "2" : "3", group, uid, "");
            return Reply.ok(accept ? "已同意" : "已拒绝", "");
        }
    }

    private static Reply report(Req req, String key) {
        JsonObject report = new JsonObject();
        report.addProperty("uid", given(req, "uid"));
        report.addProperty(key, given(req, key));
        report.addProperty("why", given(req, "why"));
        report.addProperty("createtime", now());
        req.db.insert("reports", report);
        return Reply.ok("举报成功", "");
    }

    /** The announcement id, when uid owns its group; else null. */
    private static JsonObject ownNotice(Req req) {
        JsonObject notice = req.db.find("group_notices", "id", given(req, "id"));
        JsonObject group = notice == null ? null : group(req.db, text(notice, "groupid"));
        return group != null && given(req, "uid").equals(text(group, "uid")) ? notice : null;
    }

    private static List<JsonObject> msgs(Db db, String uid) {
        List<JsonObject> msgs = db.where("group_msgs", "to_uid", uid);
        msgs.sort((a, b) -> Integer.compare(Integer.parseInt(text(b, "id")), Integer.parseInt(text(a, "id"))));
        return msgs;
    }

    private static JsonObject group(Db db, String imId) {
        return db.find("groups", "groupid", imId);
    }

    private static List<String> members(JsonObject group) {
        List<String> members = new ArrayList<>();
        for (JsonElement member : group.getAsJsonArray("members")) {
            members.add(member.getAsString());
        }
        return members;
    }

    private static boolean follows(Db db, String uid, String other) {
        for (JsonObject follow : db.where("follows", "user_id", uid)) {
            if (text(follow, "follow_id").equals(other)) {
                return true;
            }
        }
        return false;
    }

    /** The rows of page "page" (from 1) of "page_count" rows. */
    static List<JsonObject> page(List<JsonObject> rows, Req req) {
        long size = Math.max(1, req.getInt("page_count", 10));
        long from = (Math.max(1, req.getInt("page", 1)) - 1) * size;
        return rows.subList((int) Math.min(from, rows.size()), (int) Math.min(from + size, rows.size()));
    }

    private static String text(JsonObject row, String key) {
        JsonElement value = row.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }
}
