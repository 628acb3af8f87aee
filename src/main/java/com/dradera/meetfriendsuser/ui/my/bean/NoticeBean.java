/*
 * Holds the notice summary that MyPresenter.getNotice reads as a single NoticeBean: content, time
 * and count for service notices and the same three for order notices.
 */
package com.dradera.meetfriendsuser.ui.my.bean;

public class NoticeBean {
    /**
     * m_content (string, optional): 服务通知内容 ,
     * m_createtime (string, optional): 服务通知时间 ,
     * m_count (string, optional): 服务通知条数 ,
     * o_content (string, optional): 订单通知内容 ,
     * o_count (string, optional): 订单通知条数 ,
     * o_createtime (string, optional): 订单通知时间
     */
    public String m_content;
    /**
     * Every field is a public String, counts included, so a count must be parsed before any
     * arithmetic; fields can be read or set directly or through the getters below.
     */
    public String m_count;
    public String m_createtime;

    /**
     * The o_ fields mirror the m_ fields one for one.
     */
    public String o_count;
    public String o_content;
    public String o_createtime;

    public String getM_content() {
        return m_content;
    }

    public void setM_content(String m_content) {
        this.m_content = m_content;
    }

    public String getM_createtime() {
        return m_createtime;
    }

    public void setM_createtime(String m_createtime) {
        this.m_createtime = m_createtime;
    }

    public String getM_count() {
        return m_count;
    }

    public void setM_count(String m_count) {
        this.m_count = m_count;
    }

    public String getO_content() {
        return o_content;
    }

    public void setO_content(String o_content) {
        this.o_content = o_content;
    }

    public String getO_createtime() {
        return o_createtime;
    }

    public void setO_createtime(String o_createtime) {
        this.o_createtime = o_createtime;
    }

    public String getO_count() {
        return o_count;
    }

    public void setO_count(String o_count) {
        this.o_count = o_count;
    }
}
