/*
 * Turns each friends circle action into a request object, hands it to the inherited sendRequest
 * with the expected response type, and forwards the outcome to the caller's viewer callback. Every
 * method has the same shape: errors go to the viewer's onError with the BaseResponse, and success
 * passes on either the response message or its content. Callers share one instance through
 * getInstance. The instance holds no per-request state, so the viewer passed in is the only link
 * between a request and whoever hears its result. Only getCircleFriendList passes the extra true
 * flag and expects a list back.
 */
package com.dradera.meetfriendsuser.ui.circlefriends.presenter;

import com.dradera.meetfriendsuser.MFUApplication;
import com.dradera.meetfriendsuser.base.BasePresenter;
import com.dradera.meetfriendsuser.net.BaseRequest;
import com.dradera.meetfriendsuser.net.BaseResponse;
import com.dradera.meetfriendsuser.net.OnRequestListener;
import com.dradera.meetfriendsuser.ui.circlefriends.bean.CircleFriendBean;
import com.dradera.meetfriendsuser.ui.circlefriends.request.CircleFriendRequest;
import com.dradera.meetfriendsuser.ui.circlefriends.request.CircleFriendsDetailRequest;
import com.dradera.meetfriendsuser.ui.circlefriends.request.CommentRequest;
import com.dradera.meetfriendsuser.ui.circlefriends.request.DeleteCircleRequest;
import com.dradera.meetfriendsuser.ui.circlefriends.request.ReleaseRequest;
import com.dradera.meetfriendsuser.ui.circlefriends.request.ZanRequest;
import com.dradera.meetfriendsuser.ui.circlefriends.viewer.ICircleFriendViewer;
import com.dradera.meetfriendsuser.ui.circlefriends.viewer.ICircleFriendsDetailViewer;
import com.dradera.meetfriendsuser.ui.circlefriends.viewer.ICommentViewer;
import com.dradera.meetfriendsuser.ui.circlefriends.viewer.IDeleteCicleViewer;
import com.dradera.meetfriendsuser.ui.circlefriends.viewer.IReleaseViewer;
import com.dradera.meetfriendsuser.ui.circlefriends.viewer.IZanViewer;

import java.util.List;

public class CirclePresenter extends BasePresenter {
    /**
     * Created lazily by the first getInstance call and kept for the life of the process.
     */
    private static CirclePresenter instance;

    public static CirclePresenter getInstance() {
        // Only the first call builds the instance; later calls return the same one.
        if (instance == null) {
            instance = new CirclePresenter();
        }
        return instance;
    }

    /**
     * 发布朋友圈
     *
     * @param uid
     * @param name
     * @param address
     * @param images
     * @param user_image
     * @param releaseViewer
     */
    public void releaseCircle(String uid, String name, String address, String images,String user_image,final IReleaseViewer releaseViewer) {
        // ReleaseRequest takes images before address, the reverse of this method's parameter
        // order, so the two are passed in swapped positions here; keep them matched if either
        // signature changes.
        sendRequest(new ReleaseRequest(uid, name, images, address, user_image), String.class, new OnRequestListener<String>() {
            @Override
            public void onRequestError(BaseRequest request, BaseResponse error) {
                releaseViewer.onError(error);
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse<String> response) {
                // Success reports the server's message text, not the content.
                releaseViewer.releaseSuccess(response.getMsg());
            }
        });
    }

    /**
     * 获取朋友圈列表
     *
     * @param page
     * @param pageSize
     * @param circleFriendViewer
     */
    public void getCircleFriendList(String page, String pageSize, final ICircleFriendViewer circleFriendViewer) {
        // The uid is read from MFUApplication rather than passed in by the caller. The extra true
        // goes with the List<CircleFriendBean> listener type, and this is the only call shaped
        // this way.
        sendRequest(new CircleFriendRequest(MFUApplication.getInstance().getUid(), page, pageSize), CircleFriendBean.class, true, new OnRequestListener<List<CircleFriendBean>>() {
            @Override
            public void onRequestError(BaseRequest request, BaseResponse error) {
                circleFriendViewer.onError(error);
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse<List<CircleFriendBean>> response) {
                // The content list goes to the viewer unchanged; this class adds no paging or null
                // handling.
                circleFriendViewer.getCircleFriendsListSuccess(response.getContent());
            }
        });
    }

    /**
     * 发送评论
     *
     * @param uid
     * @param id
     * @param value
     * @param reply_id
     * @param commentViewer
     */
    public void sendComment(String uid, String id, String value, String reply_id,final ICommentViewer commentViewer) {
        // Here id is the post id, and reply_id is the user being replied to (the comment
        // author, when called from OtherCommentAdapter).
        sendRequest(new CommentRequest(uid, id, value, reply_id), String.class, new OnRequestListener<String>() {
            @Override
            public void onRequestError(BaseRequest request, BaseResponse error) {
                commentViewer.onError(error);
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse<String> response) {
                // Only the message reaches the viewer, and OtherCommentAdapter's viewer ignores it
                // and posts an event instead.
                commentViewer.commentSuccess(response.getMsg());
            }
        });
    }

    /**
     * 点赞
     *
     * @param uid
     * @param id
     * @param type
     * @param zanViewer
     */
    public void sendZan(String uid, String id, String type,final IZanViewer zanViewer) {
        sendRequest(new ZanRequest(uid, id, type), String.class, new OnRequestListener<String>() {
            @Override
            public void onRequestError(BaseRequest request, BaseResponse error) {
                zanViewer.onError(error);
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse<String> response) {
                // Unlike the other write calls, success hands on the response content rather than
                // its message.
                zanViewer.zanSuccess(response.getContent());
            }
        });
    }

    /**
     * 删除朋友圈
     *
     * @param uid
     * @param id
     * @param deleteCicleViewer
     */
    public void deleteCircle(String uid, String id, final IDeleteCicleViewer deleteCicleViewer) {
        sendRequest(new DeleteCircleRequest(uid, id), String.class, new OnRequestListener<String>() {
            @Override
            public void onRequestError(BaseRequest request, BaseResponse error) {
                deleteCicleViewer.onError(error);
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse<String> response) {
                // Reports the server message; removing the post from any shown list is up to the
                // viewer.
                deleteCicleViewer.deleteSuccess(response.getMsg());
            }
        });
    }

    /**
     * 获取朋友圈详情
     *
     * @param id
     * @param uid
     * @param friendsDetailViewer
     */
    public void getCircleFriendDetail(String id, String uid, final ICircleFriendsDetailViewer friendsDetailViewer) {
        // The uid comes from the caller here, unlike the list request. The response is a single bean, not a list.
        sendRequest(new CircleFriendsDetailRequest(id, uid), CircleFriendBean.class, new OnRequestListener<CircleFriendBean>() {
            @Override
            public void onRequestError(BaseRequest request, BaseResponse error) {
                friendsDetailViewer.onError(error);
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse<CircleFriendBean> response) {
                // Delivers the single CircleFriendBean, including its comments_list, to the detail
                // viewer.
                friendsDetailViewer.getCircleFriendsDetailSuccess(response.getContent());
            }
        });
    }
}
