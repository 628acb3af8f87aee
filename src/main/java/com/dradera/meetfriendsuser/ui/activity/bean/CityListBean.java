package com.dradera.meetfriendsuser.ui.activity.bean;

import java.util.List;

/**
 * One province of assets/province.json with its cities (list_er), each with its districts (list_san).
 */
public class CityListBean {
    private String id;//省id，与地区表一致
    private String name;
    private List<CityChildBean> list_er;

    public String getId() {
        return id;
    }

    /**
     * The text the picker shows for this province.
     */
    public String getPickerViewText() {
        return name;
    }

    public List<CityChildBean> getList_er() {
        return list_er;
    }

    public static class CityChildBean {
        private String name;
        private List<CityGrandsonBean> list_san;

        public String getPickerViewText() {
            return name;
        }

        public List<CityGrandsonBean> getList_san() {
            return list_san;
        }

        public static class CityGrandsonBean {
            private String name;

            public String getPickerViewText() {
                return name;
            }
        }
    }
}
