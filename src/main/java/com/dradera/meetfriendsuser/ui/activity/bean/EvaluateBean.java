/*
 * Carries one comment on an activity as read-only data: the author's id, name and picture, a star
 * level and a creation time, all as Strings, plus the list of replies. Each reply holds only its
 * text.
 */
package com.dradera.meetfriendsuser.ui.activity.bean;

import java.util.List;

/**
 * One comment on an activity, with the replies to it.
 */
public class EvaluateBean {
    private String userhome_id;
    private String name;
    private String image;
    private String level;//星级，整数
    private String content;
    private String createtime;
    private List<FListBean> f_list;//回复

    public String getUserhome_id() {
        return userhome_id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getLevel() {
        return level;
    }

    public String getContent() {
        return content;
    }

    public String getCreatetime() {
        return createtime;
    }

    /**
     * The field has no initializer, so this stays null when the data leaves out the replies;
     * callers should check before iterating.
     */
    public List<FListBean> getF_list() {
        return f_list;
    }

    public static class FListBean {
        private String content;

        public String getContent() {
            return content;
        }
    }
}
