package com.dradera.meetfriendsuser.ui.activity.bean;

/**
 * One activity in a list (home, category, store page); every value is text.
 */
public class ActivityBean {
    private String id;
    private String name;
    private String image;
    private String start_time;
    private String qu_name;//区名，显示为地点
    private String money;
    private String distance;//km，空则不显示
    private String browse;//浏览量，整数
    private String evaluate_count;//评论数
    private String if_apply;//0 可报名 1 已报名 2 未开始 3 已结束

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getQu_name() {
        return qu_name;
    }

    public String getMoney() {
        return money;
    }

    public String getDistance() {
        return distance;
    }

    public String getBrowse() {
        return browse;
    }

    public String getEvaluate_count() {
        return evaluate_count;
    }

    public String getIf_apply() {
        return if_apply;
    }
}
