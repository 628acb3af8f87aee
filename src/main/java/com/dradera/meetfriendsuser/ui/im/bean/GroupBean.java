package com.dradera.meetfriendsuser.ui.im.bean;

import java.util.List;

/**
 * My groups: the ones I created (list) and the ones I joined (j_list). Also posted on
 * EventBus, empty, when a group was created or edited.
 */
public class GroupBean {
    private List<ChildBean> list;
    private List<ChildBean> j_list;

    public List<ChildBean> getList() {
        return list;
    }

    public List<ChildBean> getJ_list() {
        return j_list;
    }

    public static class ChildBean {
        private String groupid;//环信群id
        private String name;
        private String image;
        private String table;//群标签

        public String getGroupid() {
            return groupid;
        }

        public String getName() {
            return name;
        }

        public String getImage() {
            return image;
        }

        public String getTable() {
            return table;
        }
    }
}
