/*
 * Singleton presenter that turns each nearby-screen action into a request object and hands it to
 * the inherited sendRequest, together with the bean class the reply should be parsed into. Every
 * public method follows the same path: build the request, send it, then either pass the raw
 * response to viewer.onError or cast response.getContent() and call the viewer's matching success
 * method. The presenter keeps no per-call state; each anonymous listener captures the viewer given
 * to that call, so results go back to that viewer only. Calls whose reply is cast to a List pass
 * an extra true to sendRequest, while the single-object and String replies omit it.
 */
package com.dradera.meetfriendsuser.ui.nearby.presenter;

import com.dradera.meetfriendsuser.MFUApplication;
import com.dradera.meetfriendsuser.base.BasePresenter;
import com.dradera.meetfriendsuser.net.BaseRequest;
import com.dradera.meetfriendsuser.net.BaseResponse;
import com.dradera.meetfriendsuser.net.OnRequestListener;
import com.dradera.meetfriendsuser.ui.nearby.bean.FocusBean;
import com.dradera.meetfriendsuser.ui.nearby.bean.MarkerBean;
import com.dradera.meetfriendsuser.ui.nearby.bean.NearbyPeopleBean;
import com.dradera.meetfriendsuser.ui.nearby.bean.PersonCircleFriendsBean;
import com.dradera.meetfriendsuser.ui.nearby.bean.PersonInfoBean;
import com.dradera.meetfriendsuser.ui.nearby.request.FansRequest;
import com.dradera.meetfriendsuser.ui.nearby.request.FocusOrCancelRequest;
import com.dradera.meetfriendsuser.ui.nearby.request.FocusRequest;
import com.dradera.meetfriendsuser.ui.nearby.request.JoinGroupRequest;
import com.dradera.meetfriendsuser.ui.nearby.request.NearbyGroupRequest;
import com.dradera.meetfriendsuser.ui.nearby.request.NearbyPeopleRequest;
import com.dradera.meetfriendsuser.ui.nearby.request.PersonHomeRequest;
import com.dradera.meetfriendsuser.ui.nearby.request.PersonInfoCircleFriendsRequest;
import com.dradera.meetfriendsuser.ui.nearby.request.SeachGroupRequest;
import com.dradera.meetfriendsuser.ui.nearby.viewer.IFansViewer;
import com.dradera.meetfriendsuser.ui.nearby.viewer.IFocusOrCancelViewer;
import com.dradera.meetfriendsuser.ui.nearby.viewer.IFocusViewer;
import com.dradera.meetfriendsuser.ui.nearby.viewer.IJoinGroupViewer;
import com.dradera.meetfriendsuser.ui.nearby.viewer.INearbyGroupViewer;
import com.dradera.meetfriendsuser.ui.nearby.viewer.INearbyPeopleViewer;
import com.dradera.meetfriendsuser.ui.nearby.viewer.IPersonHomeViewer;
import com.dradera.meetfriendsuser.ui.nearby.viewer.ISeachGroupViewer;

import java.util.List;

public class NearbyPresenter extends BasePresenter {

    /**
     * Shared instance; it stays null until the first getInstance call creates it.
     */
    private static NearbyPresenter instance;

    /**
     * Creates the presenter on the first call and returns that same object on every later call, so
     * all screens share one instance.
     */
    public static NearbyPresenter getInstance() {
        if (instance == null) {
            instance = new NearbyPresenter();
        }
        return instance;
    }

    /**
     * 获取附近的人
     * @param uid
     * @param x
     * @param y
     * @param gender
     * @param age_group
     * @param viewer
     */
    public void getNearbyPeople(String uid, String x, String y, String gender, String age_group, final INearbyPeopleViewer viewer) {
        // x, y, gender and age_group go through unchanged as strings, and the reply items are
        // parsed as NearbyPeopleBean.
        sendRequest(new NearbyPeopleRequest(uid, x, y, gender, age_group), NearbyPeopleBean.class, true, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                viewer.onError(response);
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                // The unchecked cast relies on sendRequest having stored a list in the content;
                // any other type would throw ClassCastException here instead of reaching onError.
                List<NearbyPeopleBean> list = (List<NearbyPeopleBean>) response.getContent();
                viewer.getNearbyPeopleSuccess(list);
            }
        });
    }

    /**
     * 获取好友主页的信息
     * @param uid
     * @param userId
     * @param viewer
     */
    public void getPersonInfo(String uid, String userId, final IPersonHomeViewer viewer) {
        // No true flag here because the reply is one PersonInfoBean, not a list; uid comes first
        // and userId second, matching PersonHomeRequest's constructor.
        sendRequest(new PersonHomeRequest(uid, userId), PersonInfoBean.class, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                viewer.onError(response);
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                PersonInfoBean bean = (PersonInfoBean) response.getContent();
                viewer.getPersonInfoSuccess(bean);
            }
        });
    }

    /**
     * 获取朋友圈
     */
    public void getPersonInfoCircleFriends(String userId, String uid, String page, String pageCount, final IPersonHomeViewer viewer) {
        // The arguments keep the order userId, uid, page, pageCount that
        // PersonInfoCircleFriendsRequest takes, so swapping the first two would swap the user_id
        // and uid fields sent.
        sendRequest(new PersonInfoCircleFriendsRequest(userId, uid, page, pageCount), PersonCircleFriendsBean.class, true, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                viewer.onError(response);
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                List<PersonCircleFriendsBean> bean = (List<PersonCircleFriendsBean>) response.getContent();
                // Reported through IPersonHomeViewer, the same viewer type getPersonInfo uses, so
                // one screen can receive both results.
                viewer.getPersonInfoCircleFriendsSuccess(bean);
            }
        });
    }

    /**
     * 获取关注列表
     * @param page
     * @param viewer
     */
    public void getFocusList(String page, final IFocusViewer viewer) {
        // The uid comes from MFUApplication rather than from a parameter, so only the page can
        // vary between calls.
        sendRequest(new FocusRequest(MFUApplication.getInstance().getUid(), page), FocusBean.class, true, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                viewer.onError(response);
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                List<FocusBean> bean = (List<FocusBean>) response.getContent();
                viewer.getFocusListSuccess(bean);
            }
        });
    }

    /**
     * 获取粉丝列表
     * @param page
     * @param viewer
     */
    public void getFansList(String page, final IFansViewer viewer) {
        // Fans are parsed into FocusBean, the same item type as the focus list, and the uid again
        // comes from MFUApplication.
        sendRequest(new FansRequest(MFUApplication.getInstance().getUid(), page), FocusBean.class, true, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                viewer.onError(response);
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                List<FocusBean> fans = (List<FocusBean>) response.getContent();
                viewer.getFansSuccess(fans);
            }
        });
    }


    /**
     * 关注/取消关注用户
     * @param uid
     * @param userId
     * @param status
     * @param viewer
     */
    public void focusOrCancel(String uid, String userId, String status, final IFocusOrCancelViewer viewer) {
        // The reply is read as a plain String and passed on unchanged; the meaning of status is
        // settled between the caller and the server.
        sendRequest(new FocusOrCancelRequest(uid, userId, status), String.class, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                viewer.onError(response);
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                String s = (String) response.getContent();
                viewer.focusOrCancelSuccess(s);
            }
        });
    }


    /**
     * 附近群
     * @param uid
     * @param x
     * @param y
     * @param viewer
     */
    public void getNearbyGroup(String uid, String x, String y, final INearbyGroupViewer viewer) {
        // Only the uid and the x, y position are sent, with no filters, and each group in the
        // reply is parsed as a MarkerBean.
        sendRequest(new NearbyGroupRequest(uid, x, y), MarkerBean.class, true, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                viewer.onError(response);
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                List<MarkerBean> list = (List<MarkerBean>) response.getContent();
                viewer.getNearbyGroupSuccess(list);
            }
        });
    }

    /**
     * 搜索群
     * @param uid
     * @param name
     * @param viewer
     */
    public void seachGroup(String uid, String name, final ISeachGroupViewer viewer) {
        // Search results use MarkerBean, the same item type as getNearbyGroup, so both lists have
        // one shape.
        sendRequest(new SeachGroupRequest(uid, name), MarkerBean.class, true, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                viewer.onError(response);
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                List<MarkerBean> list = (List<MarkerBean>) response.getContent();
                viewer.seachGroupSuccess(list);
            }
        });
    }

    /**
     * 加群
     * @param uid
     * @param groupid
     * @param jieshao
     * @param viewer
     */
    public void joinAddGroup(String uid, String groupid, String jieshao, final IJoinGroupViewer viewer) {
        sendRequest(new JoinGroupRequest(uid, groupid, jieshao), String.class, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                viewer.onError(response);
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                // Although the reply is parsed as a String, success reports response.getMsg(), the
                // message text, rather than the content.
                viewer.joinAddGroupSuccess(response.getMsg());
            }
        });
    }
}
