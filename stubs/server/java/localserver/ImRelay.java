/*
 * The IM relay behind the Hyphenate stand-in (stubs/java/com/hyphenate): sign-in, text messages, read marks and IM groups.
 * Tables: im_messages {id, from, to, type "chat"|"groupchat", text, attrs (JSON text of an object), time}, im_reads {user, conv, last}
 * (last read message id per user and conversation), im_groups {id, owner, name, members [user ids, owner included]}.
 */
package localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

public final class ImRelay {

    public static void register(LocalServer s) {
        // Any password is accepted for an existing user. The reply holds the user's read marks {conversation: last read id}
        // and the history: every message the user sent or can receive.
        s.route("/im/login", req -> {
            String user = req.get("user");
            if (req.db.find("users", "id", user) == null) {
                return Reply.fail(204, "用户不存在");
            }
            JsonObject marks = new JsonObject();
            for (JsonObject read : req.db.where("im_reads", "user", user)) {
                marks.add(read.get("conv").getAsString(), read.get("last"));
            }
            JsonObject reply = new JsonObject();
            reply.add("reads", marks);
            reply.add("messages", messages(req.db, user, 0, true));
            return Reply.ok(reply);
        });
        s.route("/im/send", req -> {
            JsonObject message = new JsonObject();
            message.addProperty("from", req.get("from"));
            message.addProperty("to", req.get("to"));
            message.addProperty("type", req.get("type"));
            message.addProperty("text", req.get("text"));
            message.addProperty("attrs", req.get("attrs"));
            message.addProperty("time", Long.parseLong(req.get("time")));
            return Reply.ok(req.db.insert("im_messages", message).get("id"));
        });
        // New messages for the user: after id "after", sent by others to the user or to a group the user is in.
        s.route("/im/poll", req -> Reply.ok(messages(req.db, req.get("user"), Long.parseLong(req.get("after")), false)));
        s.route("/im/read", req -> {
            synchronized (req.db) {
                String key = req.get("user") + "/" + req.get("conv");
                JsonObject read = req.db.find("im_reads", "key", key);
                if (read == null) {
                    read = new JsonObject();
                    read.addProperty("key", key);
                    read.addProperty("user", req.get("user"));
                    read.addProperty("conv", req.get("conv"));
                    req.db.insert("im_reads", read);
                }
                read.addProperty("last", Long.parseLong(req.get("last")));
            }
            return Reply.ok("");
        });

        // IM group ids are long numbers (as Hyphenate's), so they never meet a user id in the app's shared id-keyed cache.
        s.route("/im/group/create", req -> {
            synchronized (req.db) {
                long n = System.currentTimeMillis();
                while (req.db.find("im_groups", "id", String.valueOf(n)) != null) {
                    n++;
                }
                String id = String.valueOf(n);
                JsonObject group = new JsonObject();
                group.addProperty("id", id);
                group.addProperty("owner", req.get("user"));
                group.addProperty("name", req.get("name"));
                group.add("members", new JsonArray());
                req.db.insert("im_groups", group);
                addMember(req.db, id, req.get("user"));
                for (String member : members(req.get("members"))) {
                    addMember(req.db, id, member);
                }
                return Reply.ok(group);
            }
        });
        s.route("/im/group/get", req -> {
            JsonObject group = group(req);
            return group == null ? Reply.fail(600, "群组不存在") : Reply.ok(group);
        });
        s.route("/im/group/apply", req -> group(req) == null ? Reply.fail(600, "群组不存在") : Reply.ok(""));
        s.route("/im/group/add", req -> {
            if (group(req) == null) {
                return Reply.fail(600, "群组不存在");
            }
            for (String member : members(req.get("members"))) {
                addMember(req.db, req.get("groupId"), member);
            }
            return Reply.ok("");
        });
        s.route("/im/group/leave", req -> {
            JsonObject group = group(req);
            if (group == null) {
                return Reply.fail(600, "群组不存在");
            }
            synchronized (req.db) {
                group.getAsJsonArray("members").remove(new JsonPrimitive(req.get("user")));
            }
            return Reply.ok("");
        });
        s.route("/im/group/remove", req -> {
            JsonObject group = group(req);
            if (group == null || !req.get("user").equals(group.get("owner").getAsString())) {
                return Reply.fail(603, "只有群主可以移除成员");
            }
            synchronized (req.db) {
                group.getAsJsonArray("members").remove(new JsonPrimitive(req.get("member")));
            }
            return Reply.ok("");
        });
        s.route("/im/group/destroy", req -> {
            JsonObject group = group(req);
            if (group == null || !req.get("user").equals(group.get("owner").getAsString())) {
                return Reply.fail(603, "只有群主可以解散群组");
            }
            req.db.delete("im_groups", "id", req.get("groupId"));
            return Reply.ok("");
        });
    }

    /** Adds a user to an IM group (also for the app's own server when it accepts a join request). */
    public static void addMember(Db db, String groupId, String user) {
        synchronized (db) {
            JsonObject group = db.find("im_groups", "id", groupId);
            if (group != null && !isMember(group, user)) {
                group.getAsJsonArray("members").add(user);
            }
        }
    }

    private static JsonArray messages(Db db, String user, long after, boolean withOwn) {
        JsonArray messages = new JsonArray();
        synchronized (db) {
            for (JsonElement element : db.table("im_messages")) {
                JsonObject message = element.getAsJsonObject();
                String to = message.get("to").getAsString();
                boolean own = user.equals(message.get("from").getAsString());
                boolean group = "groupchat".equals(message.get("type").getAsString());
                if (message.get("id").getAsLong() > after && (own ? withOwn
                        : group ? isMember(db.find("im_groups", "id", to), user) : user.equals(to))) {
                    messages.add(message);
                }
            }
        }
        return messages;
    }

    private static boolean isMember(JsonObject group, String user) {
        return group != null && group.getAsJsonArray("members").contains(new JsonPrimitive(user));
    }

    private static JsonObject group(Req req) {
        return req.db.find("im_groups", "id", req.get("groupId"));
    }

    private static String[] members(String csv) {
        return csv == null || csv.isEmpty() ? new String[0] : csv.split(",");
    }
}
