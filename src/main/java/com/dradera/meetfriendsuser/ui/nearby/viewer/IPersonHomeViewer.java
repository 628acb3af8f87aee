/*
 * View callback for a person's home page, fed by two separate results: the profile, and the list
 * of that person's posts.
 */
package com.dradera.meetfriendsuser.ui.nearby.viewer;

import com.dradera.meetfriendsuser.base.BaseViewer;
import com.dradera.meetfriendsuser.ui.nearby.bean.PersonCircleFriendsBean;
import com.dradera.meetfriendsuser.ui.nearby.bean.PersonInfoBean;

import java.util.List;

public interface IPersonHomeViewer extends BaseViewer {
    void getPersonInfoSuccess(PersonInfoBean bean);
    void getPersonInfoCircleFriendsSuccess(List<PersonCircleFriendsBean> list);
}
