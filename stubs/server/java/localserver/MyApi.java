// Part of the local server that stands in for the app's HTTP server (see LocalServer).
package localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import static localserver.HomeApi.str;
import static localserver.LoginApi.given;

/**
 * The paths of ui/my/request: the my page header, profile and album edit, phone change, account deletion, points,
 * orders and their changes (cancel, pay, complete, refund, delete, evaluate), notices, the address book and invites,
 * the download QR codes.
 * Order status: 1 unpaid, 2 paid, 3 done, 4 refund asked, 5 refunded (accomplish_type "1": cancelled by the merchant),
 * 6 refund refused; 0 closed (cancelled, or unpaid PAY_MINUTES after it was made), shown in no list.
 */
final class MyApi {

    static final int PAY_MINUTES = 15;
    private static final DateTimeFormatter MINUTE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

    static void register(LocalServer s) {
        s.route("/api/index/personal_center", req -> {
            JsonObject user = user(req);
            if (user == null) {
                return Reply.fail(0, "用户不存在");
            }
            String uid = str(user, "id");
            JsonObject bean = pick(user, "name", "image", "background_image");
            bean.addProperty("only", user.has("only") ? str(user, "only") : uid);
            bean.addProperty("guanzhu_count", String.valueOf(req.db.where("follows", "user_id", uid).size()));
            bean.addProperty("fensi_count", String.valueOf(req.db.where("follows", "follow_id", uid).size()));
            bean.addProperty("if_read", unread(req.db, uid, null) > 0 ? "1" : "0");
            return Reply.ok(bean);
        });
        s.route("/api/index/my_data", req -> {
            JsonObject user = user(req);
            return user == null ? Reply.fail(0, "用户不存在")
                    : Reply.ok(pick(user, "id", "name", "image", "phone", "sex", "age", "background_image"));
        });
        // An empty field leaves that item as it is.
        s.route("/api/index/edit_my_data", req -> {
            JsonObject user = user(req);
            if (user == null) {
                return Reply.fail(0, "用户不存在");
            }
            for (String key : new String[]{"name", "sex", "age"}) {
                if (!given(req, key).isEmpty()) {
                    user.addProperty(key, given(req, key));
                }
            }
            for (String key : new String[]{"image", "background_image"}) {
                if (!given(req, key).isEmpty()) {
                    user.addProperty(key, s.saveImage(given(req, key)));
                }
            }
            if (!given(req, "images").isEmpty()) {
                // The whole album, in order: a URL is a picture kept, anything else a new Base64 picture.
                List<String> album = new ArrayList<>();
                for (JsonElement picture : JsonParser.parseString(given(req, "images")).getAsJsonArray()) {
                    album.add(picture.getAsString().startsWith("http") ? picture.getAsString() : s.saveImage(picture.getAsString()));
                }
                synchronized (req.db) {
                    req.db.delete("albums", "user_id", str(user, "id"));
                    for (String image : album) {
                        JsonObject row = new JsonObject();
                        row.addProperty("user_id", str(user, "id"));
                        row.addProperty("image", image);
                        req.db.insert("albums", row);
                    }
                }
            }
            return Reply.ok("修改成功", null);
        });
        // The code was sent to the current phone (/api/login/wj_code).
        s.route("/api/index/edit_phone", req -> {
            JsonObject user = user(req);
            String phone = given(req, "phone");
            if (user == null) {
                return Reply.fail(0, "用户不存在");
            }
            if (!phone.matches("1\\d{10}")) {
                return Reply.fail(0, "请输入正确的手机号");
            }
            JsonObject code = req.db.find("codes", "phone", str(user, "phone"));
            if (code == null || !str(code, "code").equals(given(req, "code"))) {
                return Reply.fail(0, "验证码错误");
            }
            JsonObject owner = req.db.find("users", "phone", phone);
            if (owner != null) {
                return Reply.fail(0, owner == user ? "新手机号与当前手机号相同" : "该手机号已被注册");
            }
            req.db.delete("codes", "phone", str(user, "phone"));
            user.addProperty("phone", phone);
            return Reply.ok("手机号更换成功", null);
        });
        s.route("/api/index/zhuxiao_user", req -> {
            JsonObject user = user(req);
            if (user == null) {
                return Reply.fail(0, "用户不存在");
            }
            req.db.delete("users", "id", str(user, "id"));
            return Reply.ok("注销成功", null);
        });

        s.route("/api/index/my_points", req -> {
            JsonObject bean = new JsonObject();
            bean.addProperty("integral", String.valueOf(HomeApi.points(req.db, given(req, "uid"))));
            return Reply.ok(bean);
        });
        // type "1" income, "2" expense.
        s.route("/api/index/balance_list", req -> {
            boolean expense = "2".equals(req.get("type"));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject row : req.db.where("points", "user_id", given(req, "uid"))) {
                if (str(row, "integral").startsWith("-") == expense) {
                    rows.add(row);
                }
            }
            JsonArray items = new JsonArray();
            for (JsonObject row : page(newest(rows), req)) {
                JsonObject item = pick(row, "name", "createtime");
                String points = str(row, "integral");
                item.addProperty("integral", points.matches("[+-].*") ? points : "+" + points);
                items.add(item);
            }
            return Reply.ok(items);
        });

        // status "1".."3" that status, "4" the refunds (4, 5, 6).
        s.route("/api/index/order_list", req -> {
            String status = given(req, "status");
            List<JsonObject> orders = new ArrayList<>();
            synchronized (req.db) {
                for (JsonObject order : req.db.where("orders", "user_id", given(req, "uid"))) {
                    closeIfUnpaidTooLong(order);
                    String at = str(order, "status");
                    if (!"1".equals(str(order, "deleted")) && (status.equals("4") ? at.matches("[456]") : at.equals(status))) {
                        orders.add(order);
                    }
                }
            }
            JsonArray items = new JsonArray();
            for (JsonObject order : page(newest(orders), req)) {
                JsonObject act = req.db.find("activities", "id", str(order, "activity_id"));
                JsonObject item = pick(order, "id", "status", "price", "number", "money", "if_evaluate", "accomplish_type");
                for (String key : new String[]{"name", "image", "start_time", "address", "x", "y"}) {
                    item.addProperty(key, str(act, key));
                }
                store(req.db, act, item);
                item.addProperty("time_difference", String.valueOf(secondsToPay(order)));
                items.add(item);
            }
            return Reply.ok(items);
        });
        s.route("/api/index/order_detail", req -> {
            JsonObject order = order(req);
            if (order == null || "0".equals(str(order, "status"))) {
                return Reply.fail(201, "订单不存在或已关闭");
            }
            JsonObject act = req.db.find("activities", "id", str(order, "activity_id"));
            JsonObject detail = pick(order, "id", "status", "order", "activity_id", "user_name", "user_phone", "remark",
                    "original_price", "money", "createtime", "pay_time", "accomplish_time", "accomplish_type", "if_evaluate");
            for (String key : new String[]{"name", "image", "start_time", "address"}) {
                detail.addProperty(key, str(act, key));
            }
            store(req.db, act, detail);
            return Reply.ok(detail);
        });
        s.route("/api/index/cancel_order", req -> change(req, "1", "该订单不能取消", order -> {
            order.addProperty("status", "0");
            return "订单已取消";
        }));
        s.route("/api/index/accomplish_order", req -> change(req, "2", "该订单不能完成", order -> {
            order.addProperty("status", "3");
            order.addProperty("accomplish_time", now());
            order.addProperty("if_evaluate", "0");
            return "服务已完成";
        }));
        s.route("/api/index/delete_order", req -> change(req, "356", "该订单不能删除", order -> {
            order.addProperty("deleted", "1");
            return "订单已删除";
        }));
        s.route("/api/index/apply_refund", req -> {
            if (given(req, "reason").trim().isEmpty()) {
                return Reply.fail(0, "请输入退款原因");
            }
            return change(req, "2", "该订单不能申请退款", order -> {
                order.addProperty("status", "4");
                order.addProperty("reason", given(req, "reason"));
                notice(req.db, str(order, "user_id"), "2", "退款申请",
                        "订单" + str(order, "order") + "已申请退款，等待商家处理", str(order, "id"));
                return "退款申请已提交";
            });
        });
        s.route("/api/index/cancel_refund", req -> change(req, "4", "该订单没有待处理的退款", order -> {
            order.addProperty("status", "2");
            return "已取消退款";
        }));
        // Only an unpaid order: nothing to pay is paid at once (203); else the payment request of pay_type.
        s.route("/api/index/pay", req -> {
            synchronized (req.db) {
                JsonObject order = order(req);
                if (order != null) {
                    closeIfUnpaidTooLong(order);
                }
                if (order == null || !"1".equals(str(order, "status"))) {
                    return Reply.fail(0, "该订单不能支付");
                }
                order.addProperty("pay_type", req.get("pay_type"));
                if (HomeApi.cents(str(order, "money")) == 0) {
                    HomeApi.pay(req.db, order);
                    return Reply.fail(203, "支付成功");
                }
                return HomeApi.payRequest(req.db, order);
            }
        });
        // The evaluation shows among the event's comments (/api/login/evaluate_list).
        s.route("/api/index/add_evaluate", req -> {
            int star = req.getInt("star", 0);
            if (star < 1 || star > 5) {
                return Reply.fail(0, "请选择1到5星");
            }
            if (given(req, "content").trim().isEmpty()) {
                return Reply.fail(0, "请输入评价内容");
            }
            JsonObject done = order(req);
            if (done != null && "1".equals(str(done, "if_evaluate"))) {
                return Reply.fail(0, "该订单已评价");
            }
            return change(req, "3", "该订单不能评价", order -> {
                JsonObject evaluate = new JsonObject();
                evaluate.addProperty("order_id", str(order, "id"));
                evaluate.addProperty("activity_id", str(order, "activity_id"));
                evaluate.addProperty("user_id", str(order, "user_id"));
                evaluate.addProperty("level", String.valueOf(star));
                evaluate.addProperty("content", given(req, "content"));
                evaluate.addProperty("createtime", now());
                evaluate.add("replies", new JsonArray());
                req.db.insert("evaluates", evaluate);
                order.addProperty("if_evaluate", "1");
                return "评价成功";
            });
        });

        // m_ the service notices (type "1"), o_ the order notices (type "2"): the latest one and the unread count.
        s.route("/api/shopindex/message_index", req -> {
            JsonObject bean = new JsonObject();
            for (String type : new String[]{"1", "2"}) {
                String prefix = type.equals("1") ? "m_" : "o_";
                List<JsonObject> notices = notices(req.db, given(req, "uid"), type);
                bean.addProperty(prefix + "content", notices.isEmpty() ? "" : str(notices.get(0), "content"));
                bean.addProperty(prefix + "createtime", notices.isEmpty() ? "" : str(notices.get(0), "createtime"));
                bean.addProperty(prefix + "count", String.valueOf(unread(req.db, given(req, "uid"), type)));
            }
            return Reply.ok(bean);
        });
        s.route("/api/shopindex/all_read", req -> {
            synchronized (req.db) {
                for (JsonObject notice : req.db.where("notices", "user_id", given(req, "uid"))) {
                    notice.addProperty("is_read", "1");
                }
            }
            return Reply.ok("已全部标为已读", null);
        });
        s.route("/api/shopindex/message_list", req -> Reply.ok(noticeItems(req, "1")));
        s.route("/api/shopindex/ordermessage_list", req -> Reply.ok(noticeItems(req, "2")));

        s.route("/api/login/set", req -> {
            JsonArray set = req.db.table("app_set");
            return set.size() == 0 ? Reply.fail(0, "暂无二维码")
                    : Reply.ok(pick(set.get(0).getAsJsonObject(), "ios_image", "android_image"));
        });
        // phone: the address book's phones, comma-separated.
        s.route("/api/index/address_book", req -> {
            Set<String> phones = new LinkedHashSet<>();
            for (String phone : given(req, "phone").split(",")) {
                if (!phone.trim().isEmpty()) {
                    phones.add(phone.trim());
                }
            }
            JsonArray items = new JsonArray();
            for (String phone : phones) {
                JsonObject user = req.db.find("users", "phone", phone);
                JsonObject item = user == null ? new JsonObject() : pick(user, "name", "image");
                item.addProperty("phone", phone);
                item.addProperty("if_zhuce", user == null ? "0" : "1");
                items.add(item);
            }
            return Reply.ok(items);
        });
        s.route("/api/index/yaoqing", req -> {
            String phone = given(req, "phone");
            if (phone.isEmpty()) {
                return Reply.fail(0, "请选择要邀请的好友");
            }
            if (req.db.find("users", "phone", phone) != null) {
                return Reply.fail(0, "该好友已注册");
            }
            JsonObject invite = new JsonObject();
            invite.addProperty("user_id", given(req, "uid"));
            invite.addProperty("phone", phone);
            invite.addProperty("createtime", now());
            req.db.insert("invites", invite);
            return Reply.ok("邀请成功", null);
        });
    }

    private interface Change {
        String apply(JsonObject order);
    }

    /** Applies a change to the caller's order when its status is one of from. */
    private static Reply change(Req req, String from, String refused, Change change) {
        synchronized (req.db) {
            JsonObject order = order(req);
            if (order == null) {
                return Reply.fail(0, "订单不存在");
            }
            closeIfUnpaidTooLong(order);
            if (!from.contains(str(order, "status"))) {
                return Reply.fail(0, refused);
            }
            return Reply.ok(change.apply(order), null);
        }
    }

    /** The caller's order "id", unless deleted. */
    private static JsonObject order(Req req) {
        JsonObject order = req.db.find("orders", "id", given(req, "id"));
        return order == null || !str(order, "user_id").equals(given(req, "uid")) || "1".equals(str(order, "deleted")) ? null : order;
    }

    private static void closeIfUnpaidTooLong(JsonObject order) {
        if ("1".equals(str(order, "status")) && secondsToPay(order) == 0) {
            order.addProperty("status", "0");
        }
    }

    /** Seconds left to pay an unpaid order. */
    static long secondsToPay(JsonObject order) {
        if (!"1".equals(str(order, "status"))) {
            return 0;
        }
        LocalDateTime deadline = LocalDateTime.parse(str(order, "createtime"), MINUTE).plusMinutes(PAY_MINUTES);
        return Math.max(0, LocalDateTime.now().until(deadline, ChronoUnit.SECONDS));
    }

    /** The store of an event, as the order lists show it: its name, and its chat account and picture. */
    private static void store(Db db, JsonObject act, JsonObject item) {
        JsonObject store = db.find("stores", "id", str(act, "store_id"));
        item.addProperty("store_name", str(store, "name"));
        item.addProperty("user_store_id", str(store, "user_store_id"));
        item.addProperty("user_store_image", str(store, "image"));
    }

    static void notice(Db db, String uid, String type, String name, String content, String orderId) {
        JsonObject notice = new JsonObject();
        notice.addProperty("user_id", uid);
        notice.addProperty("type", type);
        notice.addProperty("name", name);
        notice.addProperty("content", content);
        notice.addProperty("order_id", orderId);
        notice.addProperty("createtime", now());
        notice.addProperty("is_read", "0");
        db.insert("notices", notice);
    }

    /** The user's notices of a type, newest first. */
    private static List<JsonObject> notices(Db db, String uid, String type) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject notice : db.where("notices", "user_id", uid)) {
            if (type.equals(str(notice, "type"))) {
                rows.add(notice);
            }
        }
        return newest(rows);
    }

    /** Unread notices of a type, or of both when type is null. */
    private static int unread(Db db, String uid, String type) {
        int count = 0;
        for (JsonObject notice : db.where("notices", "user_id", uid)) {
            if ("0".equals(str(notice, "is_read")) && (type == null || type.equals(str(notice, "type")))) {
                count++;
            }
        }
        return count;
    }

    private static JsonArray noticeItems(Req req, String type) {
        JsonArray items = new JsonArray();
        for (JsonObject notice : page(notices(req.db, given(req, "uid"), type), req)) {
            items.add(pick(notice, "name", "content", "createtime", "is_read", "order_id"));
        }
        return items;
    }

    private static JsonObject user(Req req) {
        return req.db.find("users", "id", given(req, "uid"));
    }

    private static String now() {
        return LocalDateTime.now().format(MINUTE);
    }

    /** Newest first: by createtime, then by id. */
    private static List<JsonObject> newest(List<JsonObject> rows) {
        rows.sort(Comparator.comparing((JsonObject r) -> str(r, "createtime"))
                .thenComparing(r -> str(r, "id").length()).thenComparing(r -> str(r, "id")).reversed());
        return rows;
    }

    /** Page "page" (from 1) of "page_count" rows. */
    private static List<JsonObject> page(List<JsonObject> rows, Req req) {
        int size = req.getInt("page_count", 10);
        int start = (req.getInt("page", 1) - 1) * size;
        return start >= rows.size() || start < 0 ? new ArrayList<>() : rows.subList(start, Math.min(rows.size(), start + size));
    }

    private static JsonObject pick(JsonObject row, String... keys) {
        JsonObject item = new JsonObject();
        for (String key : keys) {
            item.addProperty(key, str(row, key));
        }
        return item;
    }
}
