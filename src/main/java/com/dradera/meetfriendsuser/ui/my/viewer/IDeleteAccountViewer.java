/*
 * Interface whose implementer is told, with no data, that an account deletion succeeded.
 */
package com.dradera.meetfriendsuser.ui.my.viewer;

import com.dradera.meetfriendsuser.base.BaseViewer;

public interface IDeleteAccountViewer extends BaseViewer {

    void onDeleteAccountSuccess();

}
