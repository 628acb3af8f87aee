// Part of the local server that stands in for the app's HTTP server (see LocalServer).
package localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The paths of ui/activity/request: the home feed, event and store lists (keyword, area, category, sort, paging 10 a page,
 * distance from x = longitude, y = latitude), event and store pages, comments, area lookup, the user's position, and
 * checkout: coupons, points, the order total and the order itself.
 */
final class HomeApi {

    static final int POINTS_PER_YUAN = 10;
    private static final DateTimeFormatter MINUTE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

    static void register(LocalServer s) {
        s.route("/api/login/index_index", req -> {
            JsonObject home = new JsonObject();
            JsonArray banners = new JsonArray();
            for (JsonObject banner : rows(req.db, "banners")) {
                JsonObject item = new JsonObject();
                item.add("image", banner.get("image"));
                banners.add(item);
            }
            home.add("banner_list", banners);
            home.add("type_list", copy(rows(req.db, "categories")));
            return Reply.ok(home);
        });
        s.route("/api/login/index_activity", req -> {
            double[] from = origin(req);
            List<JsonObject> acts = filter(rows(req.db, "activities"), req);
            sort(acts, req.get("sort_type"), from, "start_time");
            return Reply.ok(activityItems(req.db, page(acts, req), uid(req), from));
        });
        s.route("/api/login/index_store", req -> {
            double[] from = origin(req);
            List<JsonObject> stores = filter(rows(req.db, "stores"), req);
            sort(stores, req.get("sort_type"), from, null);
            JsonArray items = new JsonArray();
            for (JsonObject store : page(stores, req)) {
                JsonObject item = pick(store, "id", "name", "image", "star", "browse");
                item.addProperty("c_count", String.valueOf(req.db.where("activities", "store_id", str(store, "id")).size()));
                item.addProperty("e_count", String.valueOf(storeEvaluates(req.db, str(store, "id"))));
                item.addProperty("distance", distanceText(from, store));
                items.add(item);
            }
            return Reply.ok(items);
        });
        s.route("/api/login/activity_detail", req -> {
            JsonObject act = req.db.find("activities", "id", req.get("id"));
            if (act == null) {
                return Reply.fail(0, "活动不存在");
            }
            bump(req.db, act);
            JsonObject store = req.db.find("stores", "id", str(act, "store_id"));
            JsonObject detail = pick(act, "id", "name", "image", "start_time", "end_time", "address", "x", "y", "money", "content", "store_id");
            detail.addProperty("if_apply", ifApply(req.db, act, uid(req)));
            detail.addProperty("order_count", String.valueOf(signedUp(req.db, str(act, "id"))));
            JsonArray people = new JsonArray();
            Map<String, Boolean> seen = new LinkedHashMap<>();
            for (JsonObject order : req.db.where("orders", "activity_id", str(act, "id"))) {
                JsonObject user = req.db.find("users", "id", str(order, "user_id"));
                if (isSignUp(order) && user != null && seen.put(str(user, "id"), true) == null) {
                    JsonObject person = pick(user, "name", "image");
                    person.addProperty("userhome_id", str(user, "id"));
                    people.add(person);
                }
            }
            detail.add("order_list", people);
            detail.addProperty("user_store_id", str(store, "user_store_id"));
            detail.addProperty("store_name", str(store, "name"));
            detail.addProperty("store_image", str(store, "image"));
            detail.addProperty("store_address", str(store, "address"));
            detail.addProperty("store_activity_count", String.valueOf(req.db.where("activities", "store_id", str(act, "store_id")).size()));
            detail.addProperty("store_evaluate_count", String.valueOf(storeEvaluates(req.db, str(act, "store_id"))));
            return Reply.ok(detail);
        });
        s.route("/api/login/evaluate_list", req -> {
            List<JsonObject> evaluates = req.db.where("evaluates", "activity_id", req.get("id"));
            evaluates.sort(Comparator.comparing((JsonObject e) -> str(e, "createtime")).reversed());
            JsonArray items = new JsonArray();
            for (JsonObject evaluate : page(evaluates, req)) {
                JsonObject user = req.db.find("users", "id", str(evaluate, "user_id"));
                JsonObject item = pick(evaluate, "level", "content", "createtime");
                item.addProperty("userhome_id", str(evaluate, "user_id"));
                item.addProperty("name", str(user, "name"));
                item.addProperty("image", str(user, "image"));
                JsonArray replies = new JsonArray();
                if (evaluate.has("replies")) {
                    for (JsonElement reply : evaluate.getAsJsonArray("replies")) {
                        JsonObject r = new JsonObject();
                        r.add("content", reply);
                        replies.add(r);
                    }
                }
                item.add("f_list", replies);
                items.add(item);
            }
            return Reply.ok(items);
        });
        s.route("/api/login/store_detail", req -> {
            JsonObject store = req.db.find("stores", "id", req.get("id"));
            if (store == null) {
                return Reply.fail(0, "店铺不存在");
            }
            bump(req.db, store);
            JsonObject detail = pick(store, "name", "image", "status", "star", "intro");
            JsonArray banners = new JsonArray();
            for (JsonElement image : store.getAsJsonArray("image_list")) {
                JsonObject banner = new JsonObject();
                banner.add("image", image);
                banners.add(banner);
            }
            detail.add("image_list", banners);
            detail.add("images", store.getAsJsonArray("images").deepCopy());
            detail.addProperty("store_activity_count", String.valueOf(req.db.where("activities", "store_id", str(store, "id")).size()));
            return Reply.ok(detail);
        });
        s.route("/api/login/store_activity_list", req -> {
            double[] from = origin(req);
            return Reply.ok(activityItems(req.db, page(req.db.where("activities", "store_id", req.get("id")), req), uid(req), from));
        });
        s.route("/api/login/location", req -> {
            JsonObject user = req.db.find("users", "id", uid(req));
            if (user == null) {
                return Reply.fail(0, "请先登录");
            }
            synchronized (req.db) {
                user.addProperty("x", req.get("x"));
                user.addProperty("y", req.get("y"));
            }
            return Reply.ok("位置已更新", "");
        });
        // The province whose name begins as the located province (or, failing that, city) does: 北京 → 北京市.
        s.route("/api/login/area_like_list", req -> {
            for (String name : new String[]{LoginApi.given(req, "area_yi_name"), LoginApi.given(req, "area_er_name")}) {
                for (JsonObject area : rows(req.db, "areas")) {
                    if (name.length() >= 2 && str(area, "name").startsWith(name.substring(0, 2))) {
                        JsonObject bean = new JsonObject();
                        bean.addProperty("province_id", str(area, "id"));
                        bean.addProperty("province_name", str(area, "name"));
                        return Reply.ok(bean);
                    }
                }
            }
            return Reply.fail(0, "未找到所在地区");
        });

        s.route("/api/index/apply_pay", req -> {
            JsonObject user = req.db.find("users", "id", uid(req));
            JsonObject act = req.db.find("activities", "id", req.get("id"));
            if (user == null || act == null) {
                return Reply.fail(0, user == null ? "请先登录" : "活动不存在");
            }
            JsonObject bean = pick(act, "id", "name", "image", "start_time", "address", "money", "least", "most");
            bean.addProperty("store_name", str(req.db.find("stores", "id", str(act, "store_id")), "name"));
            bean.addProperty("user_name", str(user, "name"));
            bean.addProperty("user_phone", str(user, "phone"));
            int points = points(req.db, str(user, "id"));
            bean.addProperty("integral", String.valueOf(points));
            bean.addProperty("integral_money", yuan(points * 100L / POINTS_PER_YUAN));
            JsonObject best = null;
            for (JsonObject owned : coupons(req.db, str(user, "id"))) {
                if (usable(req.db, owned, cents(str(act, "money")))
                        && (best == null || cents(coupon(req.db, owned, "money")) > cents(coupon(req.db, best, "money")))) {
                    best = owned;
                }
            }
            bean.addProperty("coupons_id", best == null ? "" : str(best, "id"));
            bean.addProperty("coupons_money", best == null ? "0" : coupon(req.db, best, "money"));
            return Reply.ok(bean);
        });
        // status "1": the user's unused coupons usable now for the amount; "0": the others (threshold unmet, not yet valid, expired).
        // No amount (the my coupons page) meets every threshold.
        s.route("/api/index/user_coupons_list", req -> {
            JsonArray items = new JsonArray();
            long money = LoginApi.given(req, "money").isEmpty() ? Long.MAX_VALUE : cents(req.get("money"));
            for (JsonObject owned : coupons(req.db, uid(req))) {
                if (usable(req.db, owned, money) == "1".equals(req.get("status"))) {
                    JsonObject item = pick(req.db.find("coupons", "id", str(owned, "coupons_id")),
                            "name", "money", "full_money", "start_time", "end_time", "intro");
                    item.addProperty("id", str(owned, "id"));
                    items.add(item);
                }
            }
            return Reply.ok(items);
        });
        s.route("/api/index/apply_submit", req -> {
            synchronized (req.db) {
                return submit(req);
            }
        });
    }

    /** Checks a sign-up and creates its order; a total of 0 is paid at once (code 203), else the payment request of pay_type. */
    private static Reply submit(Req req) {
        String uid = uid(req);
        JsonObject act = req.db.find("activities", "id", req.get("activity_id"));
        if (req.db.find("users", "id", uid) == null) {
            return Reply.fail(0, "请先登录");
        }
        if (act == null) {
            return Reply.fail(0, "活动不存在");
        }
        switch (ifApply(req.db, act, uid)) {
            case "1":
                return Reply.fail(0, "您已报名该活动");
            case "2":
                return Reply.fail(0, "报名未开始");
            case "3":
                return Reply.fail(0, "报名已结束");
        }
        int number = req.getInt("number", 0);
        int least = Integer.parseInt(str(act, "least"));
        int most = Integer.parseInt(str(act, "most"));
        if (number < least || number > most) {
            return Reply.fail(0, "报名数量须在" + least + "到" + most + "之间");
        }
        if (signedUp(req.db, str(act, "id")) + number > Integer.parseInt(str(act, "people"))) {
            return Reply.fail(0, "名额不足");
        }
        String name = LoginApi.given(req, "user_name");
        String phone = LoginApi.given(req, "user_phone");
        if (name.isEmpty() || phone.isEmpty()) {
            return Reply.fail(0, "请填写报名人信息");
        }
        long price = cents(str(act, "money"));
        long total = price * number;
        String couponId = LoginApi.given(req, "coupons_id");
        long couponMoney = 0;
        if (!couponId.isEmpty()) {
            JsonObject owned = req.db.find("user_coupons", "id", couponId);
            if (owned == null || !uid.equals(str(owned, "user_id")) || !usable(req.db, owned, total)) {
                return Reply.fail(0, "优惠券不可用");
            }
            couponMoney = cents(coupon(req.db, owned, "money"));
        }
        long rest = Math.max(0, total - couponMoney);
        long centsPerPoint = 100 / POINTS_PER_YUAN;
        long points = "1".equals(req.get("if_integral"))
                ? Math.min(points(req.db, uid), (rest + centsPerPoint - 1) / centsPerPoint) : 0;
        long pointsMoney = Math.min(rest, points * centsPerPoint);
        String now = LocalDateTime.now().format(MINUTE);

        JsonObject order = new JsonObject();
        String id = req.db.nextId("orders");
        order.addProperty("id", id);
        order.addProperty("order", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + id);
        order.addProperty("user_id", uid);
        order.addProperty("activity_id", str(act, "id"));
        order.addProperty("number", String.valueOf(number));
        order.addProperty("user_name", name);
        order.addProperty("user_phone", phone);
        order.addProperty("remark", LoginApi.given(req, "remark"));
        order.addProperty("price", yuan(price));
        order.addProperty("original_price", yuan(total));
        order.addProperty("coupons_id", couponId);
        order.addProperty("coupons_money", yuan(Math.min(couponMoney, total)));
        order.addProperty("integral", String.valueOf(points));
        order.addProperty("integral_money", yuan(pointsMoney));
        order.addProperty("money", yuan(rest - pointsMoney));
        order.addProperty("pay_type", req.get("pay_type"));
        order.addProperty("status", "1");
        order.addProperty("createtime", now);
        order.addProperty("pay_time", "");
        order.addProperty("if_evaluate", "0");
        req.db.insert("orders", order);
        if (rest - pointsMoney == 0) {
            pay(req.db, order);
            return Reply.fail(203, "报名成功");
        }
        return payRequest(req.db, order);
    }

    /** What the app hands its pay SDK for an unpaid order: WeChat's parameters (pay_type 1) in data, else Alipay's order string. */
    static Reply payRequest(Db db, JsonObject order) {
        if ("1".equals(str(order, "pay_type"))) {
            JsonObject wx = new JsonObject();
            // appid is a fixed text in this stub, unlike WeChat Pay, where it must be the App ID
            // registered with WeChat for the app.
            wx.addProperty("appid", "WECHAT_APP_ID");
            wx.addProperty("partnerid", "1900000109");
            // prepayid is built here from the order number, unlike WeChat Pay, where it is issued
            // by WeChat's own order API and the payment is checked against it.
            wx.addProperty("prepayid", "wx" + str(order, "order"));
            wx.addProperty("noncestr", Long.toHexString(Double.doubleToLongBits(Math.random())));
            wx.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            wx.addProperty("package", "Sign=WXPay");
            // sign here is the hex String.hashCode of order number plus amount, unlike WeChat Pay,
            // which signs the sorted parameters with the merchant's key (MD5 or HMAC-SHA256), so
            // WeChat would not accept these parameters as a payment.
            wx.addProperty("sign", Integer.toHexString((str(order, "order") + str(order, "money")).hashCode()).toUpperCase());
            return Reply.ok("下单成功", null).data(wx);
        }
        // This string holds only out_trade_no, total_amount and subject, unsigned, unlike Alipay's
        // app-pay order string, which nests such fields in biz_content beside app_id, method and a
        // sign made with the merchant's private key.
        return Reply.ok("下单成功", "out_trade_no=" + str(order, "order") + "&total_amount=" + str(order, "money")
                + "&subject=" + str(db.find("activities", "id", str(order, "activity_id")), "name"));
    }

    /** Marks an order paid: its coupon is used and its points are spent. */
    static void pay(Db db, JsonObject order) {
        synchronized (db) {
            String now = LocalDateTime.now().format(MINUTE);
            order.addProperty("status", "2");
            order.addProperty("pay_time", now);
            JsonObject owned = db.find("user_coupons", "id", str(order, "coupons_id"));
            if (owned != null) {
                owned.addProperty("status", "1");
                owned.addProperty("order_id", str(order, "id"));
            }
            if (!"0".equals(str(order, "integral"))) {
                JsonObject spent = new JsonObject();
                spent.addProperty("user_id", str(order, "user_id"));
                spent.addProperty("name", "报名活动抵扣");
                spent.addProperty("integral", "-" + str(order, "integral"));
                spent.addProperty("createtime", now);
                db.insert("points", spent);
            }
        }
    }

    /** "1" the user holds a sign-up; "2" sign-up not open yet; "3" sign-up closed or full; "0" open. */
    static String ifApply(Db db, JsonObject act, String uid) {
        for (JsonObject order : db.where("orders", "activity_id", str(act, "id"))) {
            if (isSignUp(order) && !uid.isEmpty() && uid.equals(str(order, "user_id"))) {
                return "1";
            }
        }
        String now = LocalDateTime.now().format(MINUTE);
        if (now.compareTo(str(act, "apply_start")) < 0) {
            return "2";
        }
        if (now.compareTo(str(act, "apply_end")) > 0 || signedUp(db, str(act, "id")) >= Integer.parseInt(str(act, "people"))) {
            return "3";
        }
        return "0";
    }

    private static boolean isSignUp(JsonObject order) {
        return str(order, "status").matches("[2346]");
    }

    /** People signed up for an event. */
    private static int signedUp(Db db, String activityId) {
        int count = 0;
        for (JsonObject order : db.where("orders", "activity_id", activityId)) {
            if (isSignUp(order)) {
                count += Integer.parseInt(str(order, "number"));
            }
        }
        return count;
    }

    private static int storeEvaluates(Db db, String storeId) {
        int count = 0;
        for (JsonObject act : db.where("activities", "store_id", storeId)) {
            count += db.where("evaluates", "activity_id", str(act, "id")).size();
        }
        return count;
    }

    static int points(Db db, String uid) {
        int points = 0;
        for (JsonObject row : db.where("points", "user_id", uid)) {
            points += Integer.parseInt(str(row, "integral").replace("+", ""));
        }
        return points;
    }

    private static List<JsonObject> coupons(Db db, String uid) {
        List<JsonObject> unused = new ArrayList<>();
        for (JsonObject owned : db.where("user_coupons", "user_id", uid)) {
            if ("0".equals(str(owned, "status"))) {
                unused.add(owned);
            }
        }
        return unused;
    }

    /** An unused coupon is usable today on an amount (in cents) that reaches its threshold. */
    static boolean usable(Db db, JsonObject owned, long money) {
        String today = LocalDateTime.now().format(MINUTE).substring(0, 10);
        return "0".equals(str(owned, "status"))
                && today.compareTo(coupon(db, owned, "start_time")) >= 0 && today.compareTo(coupon(db, owned, "end_time")) <= 0
                && cents(coupon(db, owned, "full_money")) <= money;
    }

    private static String coupon(Db db, JsonObject owned, String key) {
        return str(db.find("coupons", "id", str(owned, "coupons_id")), key);
    }

    private static JsonArray activityItems(Db db, List<JsonObject> acts, String uid, double[] from) {
        JsonArray items = new JsonArray();
        for (JsonObject act : acts) {
            JsonObject item = pick(act, "id", "name", "image", "start_time", "qu_name", "money", "browse");
            item.addProperty("distance", distanceText(from, act));
            item.addProperty("evaluate_count", String.valueOf(db.where("evaluates", "activity_id", str(act, "id")).size()));
            item.addProperty("if_apply", ifApply(db, act, uid));
            items.add(item);
        }
        return items;
    }

    /** Keyword in the name, province (area_id) and category (type_id); an empty filter lets all pass. */
    private static List<JsonObject> filter(List<JsonObject> rows, Req req) {
        String name = LoginApi.given(req, "name");
        String area = LoginApi.given(req, "area_id");
        String type = LoginApi.given(req, "type_id");
        List<JsonObject> kept = new ArrayList<>();
        for (JsonObject row : rows) {
            if (str(row, "name").contains(name) && (area.isEmpty() || area.equals(str(row, "area_id")))
                    && (type.isEmpty() || type.equals(str(row, "type_id")))) {
                kept.add(row);
            }
        }
        return kept;
    }

    /** 1 by time (timeKey ascending, or newest first where there is none), 2 by popularity (views), 3 by distance; else as stored. */
    private static void sort(List<JsonObject> rows, String sortType, double[] from, String timeKey) {
        if ("1".equals(sortType)) {
            rows.sort(timeKey == null ? Comparator.comparingInt((JsonObject r) -> Integer.parseInt(str(r, "id"))).reversed()
                    : Comparator.comparing((JsonObject r) -> str(r, timeKey)));
        } else if ("2".equals(sortType)) {
            rows.sort(Comparator.comparingInt((JsonObject r) -> Integer.parseInt(str(r, "browse"))).reversed());
        } else if ("3".equals(sortType) && from != null) {
            rows.sort(Comparator.comparingDouble((JsonObject r) -> distance(from, r)));
        }
    }

    /** Page "page" (from 1) of "page_count" rows. */
    private static List<JsonObject> page(List<JsonObject> rows, Req req) {
        long size;
        try {
            size = Long.parseLong(req.get("page_count"));
        } catch (NumberFormatException e) {
            size = 10;
        }
        long start = (req.getInt("page", 1) - 1L) * size;
        return start >= rows.size() || start < 0 ? new ArrayList<>() : rows.subList((int) start, (int) Math.min(rows.size(), start + size));
    }

    /** The caller's position {longitude, latitude}, or null when it sent none (empty, or 0,0 before a fix). */
    private static double[] origin(Req req) {
        try {
            double x = Double.parseDouble(req.get("x"));
            double y = Double.parseDouble(req.get("y"));
            return x == 0 && y == 0 ? null : new double[]{x, y};
        } catch (NumberFormatException | NullPointerException e) {
            return null;
        }
    }

    /** Great-circle distance in km from a position to a row's x (longitude), y (latitude). */
    private static double distance(double[] from, JsonObject row) {
        double lat1 = Math.toRadians(from[1]);
        double lat2 = Math.toRadians(Double.parseDouble(str(row, "y")));
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(Double.parseDouble(str(row, "x")) - from[0]);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371.0 * 2 * Math.asin(Math.sqrt(a));
    }

    private static String distanceText(double[] from, JsonObject row) {
        return from == null ? "" : String.format("%.2f", distance(from, row));
    }

    private static void bump(Db db, JsonObject row) {
        synchronized (db) {
            row.addProperty("browse", String.valueOf(Integer.parseInt(str(row, "browse")) + 1));
        }
    }

    private static String uid(Req req) {
        return LoginApi.given(req, "uid");
    }

    private static List<JsonObject> rows(Db db, String table) {
        synchronized (db) {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement row : db.table(table)) {
                rows.add(row.getAsJsonObject());
            }
            return rows;
        }
    }

    private static JsonArray copy(List<JsonObject> rows) {
        JsonArray array = new JsonArray();
        for (JsonObject row : rows) {
            array.add(row.deepCopy());
        }
        return array;
    }

    private static JsonObject pick(JsonObject row, String... keys) {
        JsonObject item = new JsonObject();
        for (String key : keys) {
            item.addProperty(key, str(row, key));
        }
        return item;
    }

    /** A field as text, "" when the row or the field is missing. */
    static String str(JsonObject row, String key) {
        JsonElement value = row == null ? null : row.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    static long cents(String yuan) {
        try {
            return Math.round(Double.parseDouble(yuan) * 100);
        } catch (NumberFormatException | NullPointerException e) {
            return 0;
        }
    }

    static String yuan(long cents) {
        return String.format("%d.%02d", cents / 100, cents % 100);
    }
}
