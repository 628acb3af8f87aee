package com.dradera.meetfriendsuser.widget.slidelayout;

/**
 * Keeps at most one row of a list open: a touch on any row first closes the open one.
 */
public class SlideManager {

    private SlideLayout openLayout;

    public void onChange(SlideLayout v, boolean openOrClose) {
        if (openOrClose) {
            openLayout = v;
        } else if (openLayout == v) {
            openLayout = null;
        }
    }

    /**
     * Closes the row that is open, unless it is v.
     *
     * @return true if a row was closed, so the touch that asked is spent on closing it
     */
    public boolean closeAll(SlideLayout v) {
        if (openLayout != null && openLayout != v) {
            openLayout.close();
            return true;
        }
        return false;
    }
}
