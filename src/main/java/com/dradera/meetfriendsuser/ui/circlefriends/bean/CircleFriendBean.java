/*
 * Holds one post from the friends circle feed as plain fields with getters and setters, plus two
 * nested holders: LikeBean for a user who liked the post and CommentBean for one comment. The
 * presenter receives it as a list from the feed request and as a single object from the detail
 * request. OtherCommentAdapter reads CommentBean's reply_id, names and value to build each comment
 * line.
 */
package com.dradera.meetfriendsuser.ui.circlefriends.bean;

import java.util.List;

public class CircleFriendBean {

        private String id;//动态ID
        private String name;//内容
        private List<String> images;//图片地址
        private String address;//地址
        private String createtime;//发布时间
        private String user_name;//用户名
        private String user_image;//用户头像
        /**
         * Kept as a String rather than a boolean; this class does not define which values mean
         * liked.
         */
        private String if_give;//是否点赞
        private List<LikeBean> givelike_list;//点赞用户列表
        /**
         * Id of the posting user, separate from user_name, which holds only the display name.
         */
        private String userhome_id;//用户ID
        /**
         * Unlike the other fields this one is public, so it can be read or replaced without the
         * accessors.
         */
        public List<CommentBean> comments_list;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserhome_id() {
        return userhome_id;
    }

    public void setUserhome_id(String userhome_id) {
        this.userhome_id = userhome_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getUser_image() {
        return user_image;
    }

    public void setUser_image(String user_image) {
        this.user_image = user_image;
    }

    public String getIf_give() {
        return if_give;
    }

    public void setIf_give(String if_give) {
        this.if_give = if_give;
    }

    public List<LikeBean> getGivelike_list() {
        return givelike_list;
    }

    public void setGivelike_list(List<LikeBean> givelike_list) {
        this.givelike_list = givelike_list;
    }

    public List<CommentBean> getComments_list() {
        return comments_list;
    }

    public void setComments_list(List<CommentBean> comments_list) {
        this.comments_list = comments_list;
    }

    /**
     * A non-static inner class, so creating one in code needs an enclosing CircleFriendBean
     * instance, as in post.new LikeBean().
     */
    public class LikeBean{
        private String userhome_id;
        private String userhome_name;

        public String getUserhome_id() {
            return userhome_id;
        }

        public void setUserhome_id(String userhome_id) {
            this.userhome_id = userhome_id;
        }

        public String getUserhome_name() {
            return userhome_name;
        }

        public void setUserhome_name(String userhome_name) {
            this.userhome_name = userhome_name;
        }
    }

    /**
     * Also a non-static inner class. Each instance is one comment line, and an empty reply_id
     * means it answers the post rather than another user.
     */
    public class CommentBean{
        private String id;//评论ID
        /**
         * Empty or null for a direct comment; the adapter uses this to choose between the one-name
         * and two-name layouts.
         */
        private String reply_id;//被回复人ID
        private String reply_name;//被回复人昵称
        private String userhome_id;//评论人ID
        private String userhome_name;//评论人昵称
        private String value;//评论内容

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUserhome_id() {
            return userhome_id;
        }

        public void setUserhome_id(String userhome_id) {
            this.userhome_id = userhome_id;
        }

        public String getReply_id() {
            return reply_id;
        }

        public void setReply_id(String reply_id) {
            this.reply_id = reply_id;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getUserhome_name() {
            return userhome_name;
        }

        public void setUserhome_name(String userhome_name) {
            this.userhome_name = userhome_name;
        }

        public String getReply_name() {
            return reply_name;
        }

        public void setReply_name(String reply_name) {
            this.reply_name = reply_name;
        }
    }
}
