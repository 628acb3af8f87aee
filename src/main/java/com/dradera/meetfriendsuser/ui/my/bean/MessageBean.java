/*
 * Read-only notice record holding a title, a body, a creation time, a read flag and, for order
 * notices, the order it points to. Every field is a string exposed through a getter only.
 */
package com.dradera.meetfriendsuser.ui.my.bean;

/**
 * One service or order notice.
 */
public class MessageBean {
    private String name;//标题
    private String content;
    private String createtime;
    private String is_read;//0 未读
    private String order_id;//订单通知的订单id

    public String getName() {
        return name;
    }

    public String getContent() {
        return content;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getIs_read() {
        return is_read;
    }

    public String getOrder_id() {
        return order_id;
    }
}
