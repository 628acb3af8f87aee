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

public class ImPresenter extends BasePresenter {

    private static ImPresenter instance;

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
     * @param token
     * @param page
     * @param pageSize
     * @param keyword
     * @param viewer
     */
    public void getFriendList(String userId, String token, String page, String pageSize, String keyword, IFriendViewer viewer) {
        FriendRequest request = new FriendRequest(userId, token, page, pageSize, keyword);
        sendRequest(request, FriendBean.class, true, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                viewer.onError(response);
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                viewer.getFriendListSuccess((List) response.getContent());
            }
        });
    }

    /**
     * 群类型
     *
     * @param token
     * @param viewer
     */
    public void getGroupTag(String token, INewGroupViewer viewer) {
        GroupTagRequest request = new GroupTagRequest(token);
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
     * @param token
     * @param userId
     * @param groupName
     * @param groupIntro
     * @param groupTag
     * @param groupType
     * @param groupNotice
     * @param groupImage
     * @param groupCity
     * @param viewer
     */
    public void newGroup(String token, String userId, String groupName, String groupIntro, String groupTag
            , String groupType, String groupNotice, String groupImage, String groupCity, INewGroupViewer viewer) {
        NewGroupRequest request = new NewGroupRequest(token, userId, groupName, groupIntro, groupTag, groupType
                , groupNotice, groupImage, groupCity);
        sendRequest(request, String.class, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                viewer.onError(response);
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                viewer.newGroupSuccess(response.getMsg());
            }
        });
    }

    /**
     * 群组列表
     *
     * @param token
     * @param userId
     * @param viewer
     */
    public void getGroupList(String token, String userId, IGroupViewer viewer) {
        GroupRequest request = new GroupRequest(token, userId);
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
     * @param token
     * @param groupId
     * @param viewer
     */
    public void getGrouoDetail(String token, String groupId, IGroupDetailViewer viewer) {
        GroupDetailRequest request = new GroupDetailRequest(token, groupId);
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
     * @param token
     * @param groupId
     * @param page
     * @param pageSize
     * @param viewer
     */
    public void getGrouoMember(String token, String groupId, String page, String pageSize, IGroupDetailViewer viewer) {
        GroupMemberRequest request = new GroupMemberRequest(token, groupId, page, pageSize);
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
     * @param token
     * @param userId
     * @param groupId
     * @param type
     * @param viewer
     */
    public void joinOrExitGroup(String token, String userId, String groupId, String type, IJoinOrExitGroupViewer viewer) {
        JoinOrExitGroupRequest request = new JoinOrExitGroupRequest(token, userId, groupId, type);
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
     * @param token
     * @param groupId
     * @param page
     * @param pageSize
     * @param viewer
     */
    public void getGroupNoticeList(String token, String groupId, String page, String pageSize, IGroupNoticeViewer viewer) {
        GroupNoticeRequest request = new GroupNoticeRequest(token, groupId, page, pageSize);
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
     * @param token
     * @param groupId
     * @param content
     * @param viewer
     */
    public void addGroupNotice(String token, String groupId, String content, IEditNoticeViewer viewer) {
        AddGroupNoticeRequest request = new AddGroupNoticeRequest(token, groupId, content);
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
     * @param token
     * @param noticeId
     * @param viewer
     */
    public void getGroupNoticeDetail(String token, String noticeId, IEditNoticeViewer viewer) {
        GroupNoticeDetailRequest request = new GroupNoticeDetailRequest(token, noticeId);
        sendRequest(request, GroupNoticeBean.class, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                viewer.onError(response);
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                viewer.getGroupNoticeDetailSuccess((GroupNoticeBean) response.getContent());
            }
        });
    }

    /**
     * 编辑群公告
     *
     * @param token
     * @param noticeId
     * @param content
     * @param viewer
     */
    public void editGroupNotice(String token, String noticeId, String content, IEditNoticeViewer viewer) {
        EditGroupNoticeRequest request = new EditGroupNoticeRequest(token, noticeId, content);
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
     * @param token
     * @param noticeId
     * @param viewer
     */
    public void deleteGroupNotice(String token, String noticeId, IEditNoticeViewer viewer) {
        DeleteGroupNoticeRequest request = new DeleteGroupNoticeRequest(token, noticeId);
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
     * @param token
     * @param friendId
     * @param viewer
     */
    public void isChatFirend(String token, String friendId, ICharFirendViewer viewer) {
        ChatFirendRequest request = new ChatFirendRequest(token, friendId);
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
     * @param token
     * @param userId
     * @param groupId
     * @param viewer
     */
    public void acceptAddGroup(String token, String userId, String groupId, IAcceptOrRefusedAddGroupViewer viewer) {
        AcceptAddGroupRequest request = new AcceptAddGroupRequest(token, userId, groupId);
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
     * @param token
     * @param userId
     * @param groupId
     * @param viewer
     */
    public void RefusedAddGroupRequest(String token, String userId, String groupId, IAcceptOrRefusedAddGroupViewer viewer) {
        RefusedAddGroupRequest request = new RefusedAddGroupRequest(token, userId, groupId);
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

    public void reportUser(String token, String userId, String reportedUserId, IReportUserViewer viewer) {
        ReportUserRequest request = new ReportUserRequest(token, userId, reportedUserId);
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

    public void reportGroup(String token, String userId, String groupId, IReportGroupViewer viewer) {
        ReportGroupRequest request = new ReportGroupRequest(token, userId, groupId);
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
