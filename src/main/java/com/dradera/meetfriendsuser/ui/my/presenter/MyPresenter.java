/*
 * Runs the user-profile, order, notice, points and contact calls. Each public method builds one
 * request object and hands it to the inherited sendRequest, along with the class the reply should
 * be read as and an anonymous listener that forwards the outcome to the viewer passed in. Errors
 * go to that viewer's onError; a success goes to one viewer method with the content cast to the
 * expected type, a list of it, or the response message. The only field is the shared instance, so
 * no state is carried from one call to the next.
 */
package com.dradera.meetfriendsuser.ui.my.presenter;

import com.dradera.meetfriendsuser.MFUApplication;
import com.dradera.meetfriendsuser.base.BasePresenter;
import com.dradera.meetfriendsuser.net.BaseRequest;
import com.dradera.meetfriendsuser.net.BaseResponse;
import com.dradera.meetfriendsuser.net.OnRequestListener;
import com.dradera.meetfriendsuser.ui.activity.bean.WXPay;
import com.dradera.meetfriendsuser.ui.login.bean.UserInfo;
import com.dradera.meetfriendsuser.ui.my.bean.AddressBookBean;
import com.dradera.meetfriendsuser.ui.my.bean.IntegralBean;
import com.dradera.meetfriendsuser.ui.my.bean.IntegralDetailBean;
import com.dradera.meetfriendsuser.ui.my.bean.MessageBean;
import com.dradera.meetfriendsuser.ui.my.bean.NoticeBean;
import com.dradera.meetfriendsuser.ui.my.bean.OrderBean;
import com.dradera.meetfriendsuser.ui.my.bean.OrderDetailBean;
import com.dradera.meetfriendsuser.ui.my.bean.PersonalCenterBean;
import com.dradera.meetfriendsuser.ui.my.bean.QrCodeBean;
import com.dradera.meetfriendsuser.ui.my.request.AddressBookRequest;
import com.dradera.meetfriendsuser.ui.my.request.ChangePhoneRequest;
import com.dradera.meetfriendsuser.ui.my.request.DeleteAccountRequest;
import com.dradera.meetfriendsuser.ui.my.request.EditMyInfoRequest;
import com.dradera.meetfriendsuser.ui.my.request.EvaluateRequest;
import com.dradera.meetfriendsuser.ui.my.request.GetCodePhoneRequest;
import com.dradera.meetfriendsuser.ui.my.request.IntegralDetailRequest;
import com.dradera.meetfriendsuser.ui.my.request.IntegralRequest;
import com.dradera.meetfriendsuser.ui.my.request.InviteRequest;
import com.dradera.meetfriendsuser.ui.my.request.MyInfoRequest;
import com.dradera.meetfriendsuser.ui.my.request.NoticeAllReadRequest;
import com.dradera.meetfriendsuser.ui.my.request.NoticeRequest;
import com.dradera.meetfriendsuser.ui.my.request.OrderDetailRequest;
import com.dradera.meetfriendsuser.ui.my.request.OrderListRequest;
import com.dradera.meetfriendsuser.ui.my.request.OrderNoticeRequest;
import com.dradera.meetfriendsuser.ui.my.request.OrderOperationRequest;
import com.dradera.meetfriendsuser.ui.my.request.OrderPayRequest;
import com.dradera.meetfriendsuser.ui.my.request.OrderRefundRequest;
import com.dradera.meetfriendsuser.ui.my.request.PersonalCenterRequest;
import com.dradera.meetfriendsuser.ui.my.request.QrCodeRequest;
import com.dradera.meetfriendsuser.ui.my.request.ServiceNoticeRequest;
import com.dradera.meetfriendsuser.ui.my.viewer.IAddressBookViewer;
import com.dradera.meetfriendsuser.ui.my.viewer.IChangePhoneViewer;
import com.dradera.meetfriendsuser.ui.my.viewer.IDeleteAccountViewer;
import com.dradera.meetfriendsuser.ui.my.viewer.IEditMyInfoViewer;
import com.dradera.meetfriendsuser.ui.my.viewer.IEvaluateViewer;
import com.dradera.meetfriendsuser.ui.my.viewer.IGetCodePhoneViewer;
import com.dradera.meetfriendsuser.ui.my.viewer.IIntegralDetailViewer;
import com.dradera.meetfriendsuser.ui.my.viewer.IIntegralViewer;
import com.dradera.meetfriendsuser.ui.my.viewer.IInviteViewer;
import com.dradera.meetfriendsuser.ui.my.viewer.IMyInfoViewer;
import com.dradera.meetfriendsuser.ui.my.viewer.INoticeListViewer;
import com.dradera.meetfriendsuser.ui.my.viewer.INoticeViewer;
import com.dradera.meetfriendsuser.ui.my.viewer.IOrderDetailViewer;
import com.dradera.meetfriendsuser.ui.my.viewer.IOrderOperationViewer;
import com.dradera.meetfriendsuser.ui.my.viewer.IOrderPayViewer;
import com.dradera.meetfriendsuser.ui.my.viewer.IOrderViewer;
import com.dradera.meetfriendsuser.ui.my.viewer.IPersonalCenterViewer;
import com.dradera.meetfriendsuser.ui.my.viewer.IQrCodeViewer;

import java.util.List;

public class MyPresenter extends BasePresenter {
    /**
     * Single shared presenter created lazily by getInstance; it is the class's only field, so
     * sharing it carries no state between requests.
     */
    private static MyPresenter instance;

    /**
     * The first call, while instance is still null, creates the presenter; later calls return that
     * same object.
     */
    public static MyPresenter getInstance() {
        if (instance == null) {
            instance = new MyPresenter();
        }
        return instance;
    }

    /**
     * 获取个人信息
     *
     * @param viewer
     */
    public void getMyInfo(IMyInfoViewer viewer) {
        // The uid is read from the application object at call time rather than taken from the
        // caller, and the reply is read as one UserInfo.
        sendRequest(new MyInfoRequest(MFUApplication.getInstance().getUid()), UserInfo.class, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest baseRequest, BaseResponse response) {
                // Every error handler in this class forwards the response unchanged to the
                // viewer's onError, without retry or mapping.
                viewer.onError(response);
            }

            @Override
            public void onRequestSuccessful(BaseRequest baseRequest, BaseResponse response) {
                // The content is cast to UserInfo to match the class given to sendRequest; if the
                // content were of another type, this cast would throw at run time.
                viewer.getMyInfoSuccess((UserInfo) response.getContent());
            }
        });
    }

    /**
     * 编辑个人信息
     *
     * @param uid
     * @param nickname     昵称
     * @param sex          性别
     * @param age          年龄
     * @param image        头像
     * @param images       相册
     * @param backgroundImage 背景图
     * @param viewer
     */
    public void editMyInfo(String uid, String nickname, String sex, String age, String image, String images, String backgroundImage, IEditMyInfoViewer viewer) {
        // The seven strings are passed positionally, so their order here must match the
        // EditMyInfoRequest constructor.
        sendRequest(new EditMyInfoRequest(uid, nickname, sex, age, image, images, backgroundImage), String.class, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest baseRequest, BaseResponse response) {
                viewer.onError(response);
            }

            @Override
            public void onRequestSuccessful(BaseRequest baseRequest, BaseResponse response) {
                // The reply is read as String, but only the response message is handed on, so the
                // viewer gets the server's text and not the content.
                viewer.editInfoSuccess(response.getMsg());
            }
        });
    }

    /**
     * 更换手机号码
     */
    public void changePhone(String uid, String newPhone, String code, IChangePhoneViewer viewer) {
        // Uses the uid given by the caller rather than the application one; like editMyInfo, a
        // success reports only the message.
        sendRequest(new ChangePhoneRequest(uid, newPhone, code), String.class, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest baseRequest, BaseResponse response) {
                viewer.onError(response);
            }

            @Override
            public void onRequestSuccessful(BaseRequest baseRequest, BaseResponse response) {
                viewer.changePhoneSuccess(response.getMsg());
            }
        });
    }

    /**
     * 获取验证码（更换手机号码时）
     *
     * @param phone 手机号码
     * @param viewer
     */
    public void getCodePhone(String phone, IGetCodePhoneViewer viewer) {
        sendRequest(new GetCodePhoneRequest(phone), String.class, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest baseRequest, BaseResponse response) {
                viewer.onError(response);
            }

            @Override
            public void onRequestSuccessful(BaseRequest baseRequest, BaseResponse response) {
                // Unlike most String-typed calls here, this one hands the viewer the content cast
                // to String rather than the message.
                viewer.getCodePhoneSuccess((String) response.getContent());
            }
        });
    }

    /**
     * 获取个人积分
     * @param viewer
     */
    public void getMyIntegral(IIntegralViewer viewer) {
        // Takes the uid from the application object and reads the reply as one IntegralBean.
        sendRequest(new IntegralRequest(MFUApplication.getInstance().getUid()), IntegralBean.class, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest baseRequest, BaseResponse response) {
                viewer.onError(response);
            }

            @Override
            public void onRequestSuccessful(BaseRequest baseRequest, BaseResponse response) {
                viewer.getMyIntegralSuccess((IntegralBean) response.getContent());
            }
        });
    }

    /**
     * 获取个人积分交易明细
     * @param uid
     * @param type
     * @param page
     * @param pageSize
     * @param viewer
     */
    public void getMyIntegralDetail(String uid, String type, String page, String pageSize, IIntegralDetailViewer viewer) {
        // The extra true argument appears only on calls whose success handler casts the content to
        // a List, here a List of IntegralDetailBean; page and pageSize travel as strings.
        sendRequest(new IntegralDetailRequest(uid, type, page, pageSize), IntegralDetailBean.class, true, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest baseRequest, BaseResponse response) {
                viewer.onError(response);
            }

            @Override
            public void onRequestSuccessful(BaseRequest baseRequest, BaseResponse response) {
                // The cast to List<IntegralDetailBean> is unchecked, so a list holding another
                // element type would fail only later, where an element is used.
                viewer.getIntegralDetailSuccess((List<IntegralDetailBean>) response.getContent());
            }
        });
    }


    /**
     * 获取个人中心信息
     *
     * @param viewer 个人中心界面
     */
    public void getPersonalCenter(IPersonalCenterViewer viewer) {
        // Reads one PersonalCenterBean for the uid held by the application object.
        sendRequest(new PersonalCenterRequest(MFUApplication.getInstance().getUid()), PersonalCenterBean.class, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest baseRequest, BaseResponse response) {
                viewer.onError(response);
            }

            @Override
            public void onRequestSuccessful(BaseRequest baseRequest, BaseResponse response) {
                viewer.getPersonalCenterInfo((PersonalCenterBean) response.getContent());
            }
        });
    }

    /**
     * 获取订单列表
     * @param uid
     * @param state 订单状态
     * @param page
     * @param pageSize
     * @param viewer
     */
    public void getOrderList(String uid, String state, String page, String pageSize, IOrderViewer viewer) {
        // List call: OrderFragment passes its tab index plus one as state and "10" as pageSize,
        // and it takes a reply of exactly ten orders to mean that another page may follow.
        sendRequest(new OrderListRequest(uid, state, page, pageSize), OrderBean.class, true, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest baseRequest, BaseResponse response) {
                viewer.onError(response);
            }

            @Override
            public void onRequestSuccessful(BaseRequest baseRequest, BaseResponse response) {
                // OrderFragment handles a null or empty list arriving here as the last page.
                viewer.getOrderListSuccess((List<OrderBean>) response.getContent());
            }
        });
    }

    /**
     * 订单相关操作
     *
     * @param orderId
     * @param type    操作类型
     * @param viewer
     */
    public void orderOperation(String uid, String orderId, String type, IOrderOperationViewer viewer) {
        // type selects the operation and is sent as given; a success reports only the message,
        // through orderOperationSuccess.
        sendRequest(new OrderOperationRequest(uid, orderId, type), String.class, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest baseRequest, BaseResponse response) {
                viewer.onError(response);
            }

            @Override
            public void onRequestSuccessful(BaseRequest baseRequest, BaseResponse response) {
                viewer.orderOperationSuccess(response.getMsg());
            }
        });
    }

    /**
     * 申请退款
     *
     * @param orderId
     * @param reason
     * @param viewer
     */
    public void orderRefund(String uid, String orderId, String reason, IOrderOperationViewer viewer) {
        // Shares orderOperationSuccess with orderOperation, so a viewer that makes both calls
        // cannot tell from the callback alone which one finished.
        sendRequest(new OrderRefundRequest(uid, orderId, reason), String.class, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest baseRequest, BaseResponse response) {
                viewer.onError(response);
            }

            @Override
            public void onRequestSuccessful(BaseRequest baseRequest, BaseResponse response) {
                viewer.orderOperationSuccess(response.getMsg());
            }
        });
    }

    /**
     * 获取订单详情
     *
     * @param orderId 订单id
     * @param viewer
     */
    public void getOrderDetail(String uid, String orderId, IOrderDetailViewer viewer) {
        // Reads one OrderDetailBean for the given uid and order id.
        sendRequest(new OrderDetailRequest(uid, orderId), OrderDetailBean.class, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest baseRequest, BaseResponse response) {
                viewer.onError(response);
            }

            @Override
            public void onRequestSuccessful(BaseRequest baseRequest, BaseResponse response) {
                viewer.getOrderDetailSuccess((OrderDetailBean) response.getContent());
            }
        });
    }

    /**
     * 订单微信支付
     *
     * @param orderId
     * @param viewer
     */
    public void orderWxPay(String uid, String orderId, IOrderPayViewer viewer) {
        // Differs from orderZfbPay in the "1" passed as the third request argument and in WXPay as
        // the reply class.
        sendRequest(new OrderPayRequest(uid, orderId, "1"), WXPay.class, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest baseRequest, BaseResponse response) {
                viewer.onError(response);
            }

            @Override
            public void onRequestSuccessful(BaseRequest baseRequest, BaseResponse response) {
                // Reads getData() instead of getContent(), unlike the other success handlers here,
                // which use getContent() or getMsg().
                viewer.orderWXPaySuccess((WXPay) response.getData());
            }
        });
    }

    /**
     * 订单支付宝支付
     *
     * @param orderId
     * @param viewer
     */
    public void orderZfbPay(String uid, String orderId, IOrderPayViewer viewer) {
        // Passes "2" as the third request argument; the success content is cast to String and
        // handed on as it is.
        sendRequest(new OrderPayRequest(uid, orderId, "2"), String.class, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest baseRequest, BaseResponse response) {
                viewer.onError(response);
            }

            @Override
            public void onRequestSuccessful(BaseRequest baseRequest, BaseResponse response) {
                viewer.orderZFBPaySuccess((String) response.getContent());
            }
        });
    }


    /**
     * 订单评价
     *
     * @param uid
     * @param orderId
     * @param star    星级
     * @param content 评价内容
     * @param viewer
     */
    public void sendOrderEvaluate(String uid, String orderId, String star, String content, IEvaluateViewer viewer) {
        // star and content are sent as strings with no check in this method; a success reports
        // only the message.
        sendRequest(new EvaluateRequest(uid, orderId, star, content), String.class, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest baseRequest, BaseResponse response) {
                viewer.onError(response);
            }

            @Override
            public void onRequestSuccessful(BaseRequest baseRequest, BaseResponse response) {
                viewer.sendOrderEvaluateSuccess(response.getMsg());
            }
        });
    }

    /**
     * 获取服务通知和订单通知
     *
     * @param uid
     * @param viewer
     */
    public void getNotice(String uid, INoticeViewer viewer) {
        // Reads one NoticeBean holding both the service and the order notice fields for the given
        // uid.
        sendRequest(new NoticeRequest(uid), NoticeBean.class, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest baseRequest, BaseResponse response) {
                viewer.onError(response);
            }

            @Override
            public void onRequestSuccessful(BaseRequest baseRequest, BaseResponse response) {
                viewer.getNoticeSuccess((NoticeBean) response.getContent());
            }
        });
    }

    /**
     * 全部标记已读
     *
     * @param viewer
     */
    public void allRead(INoticeViewer viewer) {
        // Shares INoticeViewer with getNotice but takes the uid from the application object; a
        // success reports the message through allReadSuccess.
        sendRequest(new NoticeAllReadRequest(MFUApplication.getInstance().getUid()), String.class, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest baseRequest, BaseResponse response) {
                viewer.onError(response);
            }

            @Override
            public void onRequestSuccessful(BaseRequest baseRequest, BaseResponse response) {
                viewer.allReadSuccess(response.getMsg());
            }
        });
    }

    /**
     * 服务通知
     */
    public void getServiceNotice(String page, String pageSize, INoticeListViewer viewer) {
        // List call for MessageBean items; the uid comes from the application object, while page
        // and pageSize come from the caller.
        sendRequest(new ServiceNoticeRequest(MFUApplication.getInstance().getUid(), page, pageSize), MessageBean.class, true, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest baseRequest, BaseResponse response) {
                viewer.onError(response);
            }

            @Override
            public void onRequestSuccessful(BaseRequest baseRequest, BaseResponse response) {
                viewer.getServiceNoticeSuccess((List<MessageBean>) response.getContent());
            }
        });
    }

    /**
     * 订单通知
     */
    public void getOrderNotice(String page, String pageSize, INoticeListViewer viewer) {
        // Has the same shape as getServiceNotice apart from the request class and the viewer
        // method, so both lists arrive through one INoticeListViewer.
        sendRequest(new OrderNoticeRequest(MFUApplication.getInstance().getUid(), page, pageSize), MessageBean.class, true, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest baseRequest, BaseResponse response) {
                viewer.onError(response);
            }

            @Override
            public void onRequestSuccessful(BaseRequest baseRequest, BaseResponse response) {
                viewer.getOrderNoticeSuccess((List<MessageBean>) response.getContent());
            }
        });
    }

    /**
     * 获取个人二维码
     *
     * @param viewer
     */
    public void getQrCode(IQrCodeViewer viewer) {
        // The only request in this class built with no arguments, not even a uid; the reply is
        // read as one QrCodeBean.
        sendRequest(new QrCodeRequest(), QrCodeBean.class, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest baseRequest, BaseResponse response) {
                viewer.onError(response);
            }

            @Override
            public void onRequestSuccessful(BaseRequest baseRequest, BaseResponse response) {
                viewer.getQrCodeSuccess((QrCodeBean) response.getContent());
            }
        });
    }

    /**
     * 获取通讯录中已经注册APP的用户
     *
     * @param uid
     * @param phones 通讯录中手机号码
     * @param viewer
     */
    public void getAddressBookList(String uid, String phones, IAddressBookViewer viewer) {
        // phones is passed as one string, not a list; the reply is read as a List of
        // AddressBookBean.
        sendRequest(new AddressBookRequest(uid, phones), AddressBookBean.class, true, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest baseRequest, BaseResponse response) {
                viewer.onError(response);
            }

            @Override
            public void onRequestSuccessful(BaseRequest baseRequest, BaseResponse response) {
                viewer.getAddressBookSuccess((List<AddressBookBean>) response.getContent());
            }
        });
    }

    /**
     * 通讯录中非注册用户邀请好友
     *
     * @param uid
     * @param phones
     * @param viewer
     */
    public void inviteFriend(String uid, String phones, IInviteViewer viewer) {
        // Takes the same uid and phones pair as getAddressBookList but reports only the message.
        sendRequest(new InviteRequest(uid, phones), String.class, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest baseRequest, BaseResponse response) {
                viewer.onError(response);
            }

            @Override
            public void onRequestSuccessful(BaseRequest baseRequest, BaseResponse response) {
                viewer.inviteSuccess(response.getMsg());
            }
        });
    }

    /**
     * Sends the application uid; on success the viewer is only told that the call succeeded and
     * receives no data.
     */
    public void onDeleteAccount(IDeleteAccountViewer viewer) {
        sendRequest(new DeleteAccountRequest(MFUApplication.getInstance().getUid()), String.class, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest baseRequest, BaseResponse response) {
                viewer.onError(response);
            }

            @Override
            public void onRequestSuccessful(BaseRequest baseRequest, BaseResponse response) {
                viewer.onDeleteAccountSuccess();
            }
        });
    }
}
