/*
 * Sends the IM module's server requests (friends, groups, members, notices, join and exit,
 * invitations, reports and unread counts) and passes the results to view interfaces. Each public
 * method builds one request object from its arguments, hands it with the expected content class to
 * BasePresenter.sendRequest, and adapts the listener's two callbacks: errors go to viewer.onError
 * with the raw response, and success goes to one viewer method. Every call that passes the extra
 * true argument casts the content to a List; the rest read a single bean, a String content or the
 * response message. Apart from the shared instance the class declares no fields.
 */
package com.dradera.meetfriendsuser.ui.im.presenter;

import com.dradera.meetfriendsuser.MFUApplication;
import com.dradera.meetfriendsuser.base.BasePresenter;
import com.dradera.meetfriendsuser.net.BaseRequest;
import com.dradera.meetfriendsuser.net.BaseResponse;
import com.dradera.meetfriendsuser.net.OnRequestListener;
import com.dradera.meetfriendsuser.ui.im.bean.ChatFirendBean;
import com.dradera.meetfriendsuser.ui.im.bean.FriendBean;
import com.dradera.meetfriendsuser.ui.im.bean.GroupBean;
import com.dradera.meetfriendsuser.ui.im.bean.GroupDetailBean;
import com.dradera.meetfriendsuser.ui.im.bean.GroupMemberBean;
import com.dradera.meetfriendsuser.ui.im.bean.GroupMsgBean;
import com.dradera.meetfriendsuser.ui.im.bean.GroupNoticeBean;
import com.dradera.meetfriendsuser.ui.im.bean.GroupTagBean;
import com.dradera.meetfriendsuser.ui.im.request.AcceptAddGroupRequest;
import com.dradera.meetfriendsuser.ui.im.request.AddGroupNoticeRequest;
import com.dradera.meetfriendsuser.ui.im.request.ChatFirendRequest;
import com.dradera.meetfriendsuser.ui.im.request.DeleteGroupNoticeRequest;
import com.dradera.meetfriendsuser.ui.im.request.EditGroupNoticeRequest;
import com.dradera.meetfriendsuser.ui.im.request.FriendRequest;
import com.dradera.meetfriendsuser.ui.im.request.GroupDetailRequest;
import com.dradera.meetfriendsuser.ui.im.request.GroupMemberRequest;
import com.dradera.meetfriendsuser.ui.im.request.GroupMsgRequest;
import com.dradera.meetfriendsuser.ui.im.request.GroupNoticeDetailRequest;
import com.dradera.meetfriendsuser.ui.im.request.GroupNoticeRequest;
import com.dradera.meetfriendsuser.ui.im.request.GroupRequest;
import com.dradera.meetfriendsuser.ui.im.request.GroupTagRequest;
import com.dradera.meetfriendsuser.ui.im.request.JoinOrExitGroupRequest;
import com.dradera.meetfriendsuser.ui.im.request.NewGroupMsgRequest;
import com.dradera.meetfriendsuser.ui.im.request.NewGroupRequest;
import com.dradera.meetfriendsuser.ui.im.request.RefusedAddGroupRequest;
import com.dradera.meetfriendsuser.ui.im.request.ReportGroupRequest;
import com.dradera.meetfriendsuser.ui.im.request.ReportUserRequest;
import com.dradera.meetfriendsuser.ui.im.request.UnreadGroupMsgCountRequest;
import com.dradera.meetfriendsuser.ui.im.viewer.IAcceptOrRefusedAddGroupViewer;
import com.dradera.meetfriendsuser.ui.im.viewer.ICharFirendViewer;
import com.dradera.meetfriendsuser.ui.im.viewer.IEditNoticeViewer;
import com.dradera.meetfriendsuser.ui.im.viewer.IFriendViewer;
import com.dradera.meetfriendsuser.ui.im.viewer.IGroupDetailViewer;
import com.dradera.meetfriendsuser.ui.im.viewer.IGroupMsgViewer;
import com.dradera.meetfriendsuser.ui.im.viewer.IGroupNoticeViewer;
import com.dradera.meetfriendsuser.ui.im.viewer.IGroupViewer;
import com.dradera.meetfriendsuser.ui.im.viewer.IJoinOrExitGroupViewer;
import com.dradera.meetfriendsuser.ui.im.viewer.INewGroupViewer;
import com.dradera.meetfriendsuser.ui.im.viewer.IReportGroupViewer;
import com.dradera.meetfriendsuser.ui.im.viewer.IReportUserViewer;
import com.dradera.meetfriendsuser.ui.im.viewer.IUnreadGroupMsgViewer;

import java.util.List;

/**
 * Inherits sendRequest from BasePresenter; every method returns void, and results reach the caller
 * only through the viewer it passes in.
 */
public class ImPresenter extends BasePresenter {

    private static ImPresenter instance;

    /**
     * Created on the first call and reused afterwards; this getInstance is not synchronized,
     * unlike MFUHelper's.
     */
    public static ImPresenter getInstance() {
        if (instance == null) {
            instance = new ImPresenter();
        }
        return instance;
    }

    /**
     * 好友列表
     *
     * @param userId
     * @param page
     * @param pageSize
     * @param keyword
     * @param id
     * @param viewer
     */
    public void getFriendList(String userId, String page, String pageSize, String keyword, String id, IFriendViewer viewer) {
        // All arguments are forwarded as Strings without parsing, including page and pageSize (for
        // example "1" and "20"), so callers format them before calling.
        FriendRequest request = new FriendRequest(userId, page, pageSize, keyword, id);
        sendRequest(request, FriendBean.class, true, new OnRequestListener() {
            // The whole BaseResponse is passed on unchanged; every method in this class handles
            // errors the same way.
            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                viewer.onError(response);
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                // A raw List cast; the element type is whatever sendRequest produced from
                // FriendBean.class, and the true flag goes with this List result.
                viewer.getFriendListSuccess((List) response.getContent());
            }
        });
    }

    /**
     * 群类型
     *
     * @param uid
     * @param viewer
     */
    public void getGroupTag(String uid, INewGroupViewer viewer) {
        // Only the uid is sent; the tags arrive as a List through INewGroupViewer, the same
        // interface that newGroup reports to.
        GroupTagRequest request = new GroupTagRequest(uid);
        sendRequest(request, GroupTagBean.class, true, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                viewer.onError(response);
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                viewer.getGroupTagSuccess((List) response.getContent());
            }
        });
    }

    /**
     * 创建群
     *
     * @param id
     * @param userId
     * @param groupName
     * @param groupImage
     * @param groupAddress
     * @param x
     * @param y
     * @param groupTag
     * @param groupId
     * @param viewer
     */
    public void newGroup(String id, String userId, String groupName, String groupImage, String groupAddress
            , String x, String y, String groupTag, String groupId, INewGroupViewer viewer) {
        // The nine strings, including the coordinates x and y, are forwarded in constructor order;
        // because they are all Strings, a swapped argument still compiles.
        NewGroupRequest request = new NewGroupRequest(id, userId, groupName, groupImage, groupAddress, x
                , y, groupTag, groupId);
        sendRequest(request, String.class, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                viewer.onError(response);
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                // Success passes response.getMsg() rather than the content, so the String.class
                // content is never read here.
                viewer.newGroupSuccess(response.getMsg());
            }
        });
    }

    /**
     * 群组列表
     *
     * @param uid
     * @param name
     * @param viewer
     */
    public void getGroupList(String uid, String name, IGroupViewer viewer) {
        // Unlike the other list calls there is no true flag, and the content is cast to a single
        // GroupBean instead of a List.
        GroupRequest request = new GroupRequest(uid, name);
        sendRequest(request, GroupBean.class, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                viewer.onError(response);
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                viewer.getGroupSuccess((GroupBean) response.getContent());
            }
        });
    }

    /**
     * 群详情
     *
     * @param uid
     * @param groupId
     * @param viewer
     */
    public void getGrouoDetail(String uid, String groupId, IGroupDetailViewer viewer) {
        GroupDetailRequest request = new GroupDetailRequest(uid, groupId);
        // A single GroupDetailBean is delivered to IGroupDetailViewer.
        sendRequest(request, GroupDetailBean.class, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                viewer.onError(response);
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                viewer.getGroupDetailSuccess((GroupDetailBean) response.getContent());
            }
        });
    }

    /**
     * 群成员
     *
     * @param uid
     * @param groupId
     * @param page
     * @param pageSize
     * @param viewer
     */
    public void getGrouoMember(String uid, String groupId, String page, String pageSize, IGroupDetailViewer viewer) {
        // Paged with String page and pageSize; members arrive as a List through
        // IGroupDetailViewer, the interface that also receives the detail result, but through a
        // separate method.
        GroupMemberRequest request = new GroupMemberRequest(uid, groupId, page, pageSize);
        sendRequest(request, GroupMemberBean.class, true, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                viewer.onError(response);
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                viewer.getGroupMemberSuccess((List) response.getContent());
            }
        });
    }

    /**
     * 加群退群
     *
     * @param uid
     * @param groupId
     * @param userIds
     * @param type
     * @param viewer
     */
    public void joinOrExitGroup(String uid, String groupId, String userIds, String type, IJoinOrExitGroupViewer viewer) {
        // type and userIds are each one String forwarded unchanged; success reports only the
        // response message.
        JoinOrExitGroupRequest request = new JoinOrExitGroupRequest(uid, groupId, userIds, type);
        sendRequest(request, String.class, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                viewer.onError(response);
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                viewer.joinOrExitGroupSuccess(response.getMsg());
            }
        });
    }

    /**
     * 群公告列表
     *
     * @param uid
     * @param groupId
     * @param page
     * @param pageSize
     * @param viewer
     */
    public void getGroupNoticeList(String uid, String groupId, String page, String pageSize, IGroupNoticeViewer viewer) {
        // Paged list of GroupNoticeBean using the true flag and a List cast, delivered to
        // IGroupNoticeViewer.
        GroupNoticeRequest request = new GroupNoticeRequest(uid, groupId, page, pageSize);
        sendRequest(request, GroupNoticeBean.class, true, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                viewer.onError(response);
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                viewer.getGroupNoticeSuccess((List) response.getContent());
            }
        });
    }

    /**
     * 添加群公告
     *
     * @param uid
     * @param groupId
     * @param content
     * @param viewer
     */
    public void addGroupNotice(String uid, String groupId, String content, IEditNoticeViewer viewer) {
        // Add, detail, edit and delete of notices all report to IEditNoticeViewer; this one passes
        // back only the message text.
        AddGroupNoticeRequest request = new AddGroupNoticeRequest(uid, groupId, content);
        sendRequest(request, String.class, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                viewer.onError(response);
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                viewer.addGroupNoticeSuccess(response.getMsg());
            }
        });
    }

    /**
     * 群公告详情
     *
     * @param noticeId
     * @param uid
     * @param viewer
     */
    public void getGroupNoticeDetail(String noticeId, String uid, IEditNoticeViewer viewer) {
        // The argument order here is noticeId then uid, the reverse of editGroupNotice and
        // deleteGroupNotice; swapping them still compiles because both are Strings.
        GroupNoticeDetailRequest request = new GroupNoticeDetailRequest(noticeId, uid);
        sendRequest(request, GroupNoticeBean.class, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                viewer.onError(response);
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                // One GroupNoticeBean is read from the content, with no true flag.
                viewer.getGroupNoticeDetailSuccess((GroupNoticeBean) response.getContent());
            }
        });
    }

    /**
     * 编辑群公告
     *
     * @param uid
     * @param noticeId
     * @param content
     * @param viewer
     */
    public void editGroupNotice(String uid, String noticeId, String content, IEditNoticeViewer viewer) {
        // uid comes first here; the new content is forwarded as given and success passes back the
        // message text.
        EditGroupNoticeRequest request = new EditGroupNoticeRequest(uid, noticeId, content);
        sendRequest(request, String.class, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                viewer.onError(response);
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                viewer.editGroupNoticeSuccess(response.getMsg());
            }
        });
    }

    /**
     * 删除群公告
     *
     * @param uid
     * @param noticeId
     * @param viewer
     */
    public void deleteGroupNotice(String uid, String noticeId, IEditNoticeViewer viewer) {
        // Success hands the response message, not the content, to deleteGroupNoticeSuccess.
        DeleteGroupNoticeRequest request = new DeleteGroupNoticeRequest(uid, noticeId);
        sendRequest(request, String.class, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                viewer.onError(response);
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                viewer.deleteGroupNoticeSuccess(response.getMsg());
            }
        });
    }

    /**
     * 是否可以聊天
     *
     * @param uid
     * @param friendId
     * @param viewer
     */
    public void isChatFirend(String uid, String friendId, ICharFirendViewer viewer) {
        // The answer arrives as one ChatFirendBean through getIsFirend; the viewer decides from
        // that bean whether chatting is allowed.
        ChatFirendRequest request = new ChatFirendRequest(uid, friendId);
        sendRequest(request, ChatFirendBean.class, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                viewer.onError(response);
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                viewer.getIsFirend((ChatFirendBean) response.getContent());
            }
        });
    }

    /**
     * 已加入群消息
     *
     * @param viewer
     */
    public void getGroupMsg(IGroupMsgViewer viewer) {
        // The uid is read from MFUApplication when the call is made instead of being a parameter,
        // so it reflects whoever is logged in at that moment.
        GroupMsgRequest request = new GroupMsgRequest(MFUApplication.getInstance().getUid());
        sendRequest(request, GroupMsgBean.class, true, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                viewer.onError(response);
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                viewer.getGroupMsgSuccess((List) response.getContent());
            }
        });
    }

    /**
     * 新群通知列表
     *
     * @param viewer
     */
    public void getNewGroupMsg(IUnreadGroupMsgViewer viewer) {
        // Uses the same GroupMsgBean element class as getGroupMsg but a different request, and
        // reports to IUnreadGroupMsgViewer.
        NewGroupMsgRequest request = new NewGroupMsgRequest(MFUApplication.getInstance().getUid());
        sendRequest(request, GroupMsgBean.class, true, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                viewer.onError(response);
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                viewer.getNewGroupMsgSuccess((List) response.getContent());
            }
        });
    }

    /**
     * 接受加群申请
     *
     * @param uid
     * @param groupId
     * @param userId
     * @param viewer
     */
    public void acceptAddGroup(String uid, String groupId, String userId, IAcceptOrRefusedAddGroupViewer viewer) {
        // The three ids are forwarded in the order uid, groupId, userId; success gives
        // acceptAddGroupSuccess the message text.
        AcceptAddGroupRequest request = new AcceptAddGroupRequest(uid, groupId, userId);
        sendRequest(request, String.class, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                viewer.onError(response);
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                viewer.acceptAddGroupSuccess(response.getMsg());
            }
        });
    }

    /**
     * 拒绝加群请求
     *
     * @param uid
     * @param groupId
     * @param userId
     * @param viewer
     */
    public void RefusedAddGroupRequest(String uid, String groupId, String userId, IAcceptOrRefusedAddGroupViewer viewer) {
        // The method shares its name with the request class; the expression after new still
        // resolves to the class constructor, because new expects a type.
        RefusedAddGroupRequest request = new RefusedAddGroupRequest(uid, groupId, userId);
        sendRequest(request, String.class, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                viewer.onError(response);
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                viewer.refusedAddGroupSuccess(response.getMsg());
            }
        });
    }

    public void reportUser(String uid, String userId, String reason, IReportUserViewer viewer) {
        // The reason is sent as free text; success gives reportUserSuccess the response message.
        ReportUserRequest request = new ReportUserRequest(uid, userId, reason);
        sendRequest(request, String.class, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                viewer.onError(response);
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                viewer.reportUserSuccess(response.getMsg());
            }
        });
    }

    public void reportGroup(String uid, String groupId, String reason, IReportGroupViewer viewer) {
        // Mirrors reportUser with a groupId and reports to IReportGroupViewer.
        ReportGroupRequest request = new ReportGroupRequest(uid, groupId, reason);
        sendRequest(request, String.class, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                viewer.onError(response);
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                viewer.reportGroupSuccess(response.getMsg());
            }
        });
    }

    public void getUnreadGroupMsgCount(String userId, IUnreadGroupMsgViewer viewer) {
        // Unlike the other String.class calls, this one casts the content itself to String rather
        // than reading getMsg, so the count arrives as text such as "5". It also takes userId as a
        // parameter instead of reading it from MFUApplication.
        UnreadGroupMsgCountRequest request = new UnreadGroupMsgCountRequest(userId);
        sendRequest(request, String.class, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                viewer.onError(response);
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                viewer.getUnreadGroupMsgCountSuccess((String) response.getContent());
            }
        });
    }
}
