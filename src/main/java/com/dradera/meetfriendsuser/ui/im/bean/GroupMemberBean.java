package com.dradera.meetfriendsuser.ui.im.bean;

/**
 * One member of a group. type, drawableId and groupOwner are set by the app (type 1 and 2
 * are the add and remove tiles of the member grid), not read from the reply.
 */
public class GroupMemberBean {
    private String id;
    private String name;
    private String image;
    private int type;
    private int drawableId;
    private boolean groupOwner;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getDrawableId() {
        return drawableId;
    }

    public void setDrawableId(int drawableId) {
        this.drawableId = drawableId;
    }

    public boolean isGroupOwner() {
        return groupOwner;
    }

    public void setGroupOwner(boolean groupOwner) {
        this.groupOwner = groupOwner;
    }
}
