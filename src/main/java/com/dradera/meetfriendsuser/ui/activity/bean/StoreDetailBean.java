/*
 * Holds a store's page data. That is the name and logo, the banner entries in image_list, a
 * separate album of plain picture addresses in images, the verification status, star level,
 * activity count and intro.
 */
package com.dradera.meetfriendsuser.ui.activity.bean;

import java.util.List;

/**
 * A store's page: logo, banner, album and intro.
 */
public class StoreDetailBean {
    private String name;
    private String image;
    private List<BannerBean> image_list;
    private List<String> images;//相册
    private String status;//1 已认证
    private String star;//星级，整数
    private String store_activity_count;
    private String intro;

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    /**
     * This is the same BannerBean type the home page banners use, so one banner view can draw
     * both.
     */
    public List<BannerBean> getImage_list() {
        return image_list;
    }

    public List<String> getImages() {
        return images;
    }

    public String getStatus() {
        return status;
    }

    public String getStar() {
        return star;
    }

    public String getStore_activity_count() {
        return store_activity_count;
    }

    public String getIntro() {
        return intro;
    }
}
