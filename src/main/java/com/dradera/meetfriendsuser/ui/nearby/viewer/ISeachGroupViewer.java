/*
 * View callback that receives group search results as MarkerBean entries.
 */
package com.dradera.meetfriendsuser.ui.nearby.viewer;

import com.dradera.meetfriendsuser.base.BaseViewer;
import com.dradera.meetfriendsuser.ui.nearby.bean.MarkerBean;

import java.util.List;

public interface ISeachGroupViewer extends BaseViewer {
    void seachGroupSuccess(List<MarkerBean> list);
}
