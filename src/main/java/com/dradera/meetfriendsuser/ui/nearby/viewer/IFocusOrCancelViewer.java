/*
 * View callback told a follow or unfollow succeeded, with the new if_haoyou value.
 */
package com.dradera.meetfriendsuser.ui.nearby.viewer;

import com.dradera.meetfriendsuser.base.BaseViewer;

public interface IFocusOrCancelViewer extends BaseViewer {
    void focusOrCancelSuccess(String ifHaoyou);
}
