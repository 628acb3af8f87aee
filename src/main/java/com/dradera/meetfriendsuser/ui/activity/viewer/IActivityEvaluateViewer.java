/*
 * Screen callback extending BaseViewer whose single method passes a list of EvaluateBean items to
 * the implementing view.
 */
package com.dradera.meetfriendsuser.ui.activity.viewer;

import com.dradera.meetfriendsuser.base.BaseViewer;
import com.dradera.meetfriendsuser.ui.activity.bean.EvaluateBean;

import java.util.List;

public interface IActivityEvaluateViewer extends BaseViewer {

    void getEvaluateListSuccess(List<EvaluateBean> evaluateList);

}
