/*
 * Holds one image Uri with a flag for whether it is selected; both start as null and false until
 * set.
 */
package com.dradera.meetfriendsuser.ui.my.bean;

import android.net.Uri;

public class AlbumBean {
    private Uri image;
    private boolean isSelect;

    public Uri getImage() {
        return image;
    }

    public void setImage(Uri image) {
        this.image = image;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
