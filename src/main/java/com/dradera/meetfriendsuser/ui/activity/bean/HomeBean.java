/*
 * Holds the two lists the home page draws: the banner pictures and the category grid, where each
 * category carries an id, a name and a picture address.
 */
package com.dradera.meetfriendsuser.ui.activity.bean;

import java.util.List;

/**
 * Home page data: banner pictures and the category grid.
 */
public class HomeBean {
    private List<BannerBean> banner_list;
    private List<CategoryBean> type_list;

    /**
     * Neither list is initialized, so each stays null when the data leaves it out.
     */
    public List<BannerBean> getBanner_list() {
        return banner_list;
    }

    public List<CategoryBean> getType_list() {
        return type_list;
    }

    public static class CategoryBean {
        private String id;
        private String name;
        private String image;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getImage() {
            return image;
        }
    }
}
