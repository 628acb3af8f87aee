/*
 * Calls the server's order and profile endpoints directly as user 1 and checks the code and
 * message of each answer, with no screen involved. answer(...) builds the uid and id arguments,
 * appends any extra name-value pairs and folds the reply into "code msg", so refusals read "0 ..."
 * and successes "200 ...". Orders are seeded by status with order(...) and checked in the tables
 * through field(...) and server.db.
 */
package com.dradera.meetfriendsuser.ui.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

/** The server's order rules: which change each status allows, the pay deadline, whose order it is; the profile edit rule. */
public class OrderRulesTest extends MyTest {

    /**
     * Example: answer(path, "7", "reason", "x") sends uid 1, id 7, reason x in that order; extra
     * fields must come in name-value pairs after the first four slots.
     */
    private static String answer(String path, String id, String... fields) {
        String[] all = new String[fields.length + 4];
        all[0] = "uid";
        all[1] = "1";
        all[2] = "id";
        all[3] = id;
        System.arraycopy(fields, 0, all, 4, fields.length);
        JsonObject reply = call(path, all);
        return reply.get("code").getAsInt() + " " + reply.get("msg").getAsString();
    }

    @Test
    public void eachStatusAllowsOnlyItsChanges() {
        String unpaid = order("1");
        String paid = order("2");
        String done = order("3");
        String asked = order("4");
        // Each call pairs a status with an action it must refuse: a paid order cannot be
        // cancelled, paid or evaluated, and an unpaid one cannot be completed. A completed one
        // cannot be refunded, and a reason of one space counts as missing.
        assertEquals("0 该订单不能取消", answer("/api/index/cancel_order", paid));
        assertEquals("0 该订单不能完成", answer("/api/index/accomplish_order", unpaid));
        assertEquals("0 该订单不能申请退款", answer("/api/index/apply_refund", done, "reason", "不想去了"));
        assertEquals("0 请输入退款原因", answer("/api/index/apply_refund", paid, "reason", " "));
        assertEquals("0 该订单没有待处理的退款", answer("/api/index/cancel_refund", paid));
        assertEquals("0 该订单不能支付", answer("/api/index/pay", paid, "pay_type", "1"));
        assertEquals("0 该订单不能评价", answer("/api/index/add_evaluate", paid, "star", "5", "content", "好"));
        // Delete is refused for statuses 1, 2 and 4 and allowed for 3, 5 and 6.
        for (String id : new String[]{unpaid, paid, asked}) {
            assertEquals("0 该订单不能删除", answer("/api/index/delete_order", id));
        }
        for (String status : new String[]{"3", "5", "6"}) {
            assertEquals("200 订单已删除", answer("/api/index/delete_order", order(status)));
        }
        // Stars outside 1 to 5 are refused, the first valid evaluation succeeds, and a second one
        // on the same order is refused.
        assertEquals("0 请选择1到5星", answer("/api/index/add_evaluate", done, "star", "6", "content", "好"));
        assertEquals("200 评价成功", answer("/api/index/add_evaluate", done, "star", "5", "content", "好"));
        assertEquals("0 该订单已评价", answer("/api/index/add_evaluate", done, "star", "5", "content", "好"));
        // An order of user 2 answers as not found to user 1.
        assertEquals("0 订单不存在", answer("/api/index/cancel_order", order("1", "user_id", "2")));
    }

    @Test
    public void unpaidOrderClosesAfterFifteenMinutes() {
        // One order was made 16 minutes ago, past the deadline; the other is made now, inside it.
        String old = order("1", "createtime",
                LocalDateTime.now().minusMinutes(16).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")));
        String fresh = order("1");
        JsonArray unpaid = call("/api/index/order_list", "uid", "1", "status", "1", "page", "1", "page_count", "10")
                .getAsJsonArray("content");
        assertEquals(1, unpaid.size());
        assertEquals(fresh, unpaid.get(0).getAsJsonObject().get("id").getAsString());
        // time_difference is the seconds left to pay; a fresh order must have more than 13 and at
        // most 15 minutes.
        long left = unpaid.get(0).getAsJsonObject().get("time_difference").getAsLong();
        assertTrue(String.valueOf(left), left > 13 * 60 && left <= 15 * 60);
        // After the list call the overdue order reads status 0, cannot be paid, and its detail
        // answers with code 201.
        assertEquals("0", field("orders", old, "status"));
        assertEquals("0 该订单不能支付", answer("/api/index/pay", old, "pay_type", "2"));
        assertEquals(201, call("/api/index/order_detail", "uid", "1", "id", old).get("code").getAsInt());
    }

    @Test
    public void emptyProfileFieldsLeaveTheValues() {
        // Empty strings for every field must leave the stored values unchanged.
        call("/api/index/edit_my_data", "uid", "1", "name", "", "sex", "", "age", "", "image", "", "images", "",
                "background_image", "");
        assertEquals("小明", field("users", "1", "name"));
        assertEquals("男", field("users", "1", "sex"));
        assertEquals("25", field("users", "1", "age"));
        // images replaces the user's album rows with the array's entries: two URLs give two rows,
        // and "[]" removes them all while age in the same call still updates.
        call("/api/index/edit_my_data", "uid", "1", "images", "[\"http://a/1.png\",\"http://a/2.png\"]");
        assertEquals(2, server.db.where("albums", "user_id", "1").size());
        call("/api/index/edit_my_data", "uid", "1", "images", "[]", "age", "26");
        assertEquals(0, server.db.where("albums", "user_id", "1").size());
        assertEquals("26", field("users", "1", "age"));
    }
}
