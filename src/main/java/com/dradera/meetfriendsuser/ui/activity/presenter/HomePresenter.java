/*
 * Sends every home, activity, store, area, coupon, payment and review call the app makes here as a
 * network request. Each public method builds one request object from its string arguments and
 * passes it, with a response class, to the inherited sendRequest, along with an anonymous
 * OnRequestListener. On failure every listener hands the whole BaseResponse to viewer.onError. On
 * success it unwraps the result and calls the one viewer method that matches the call. Results
 * come back only through these callbacks, never as return values, and one shared instance is
 * handed out by getInstance.
 */
package com.dradera.meetfriendsuser.ui.activity.presenter;

import com.dradera.meetfriendsuser.base.BasePresenter;
import com.dradera.meetfriendsuser.net.BaseRequest;
import com.dradera.meetfriendsuser.net.BaseResponse;
import com.dradera.meetfriendsuser.net.OnRequestListener;
import com.dradera.meetfriendsuser.ui.activity.bean.ActivityBean;
import com.dradera.meetfriendsuser.ui.activity.bean.ActivityDetailBean;
import com.dradera.meetfriendsuser.ui.activity.bean.AreaBean;
import com.dradera.meetfriendsuser.ui.activity.bean.CoupinsBean;
import com.dradera.meetfriendsuser.ui.activity.bean.EvaluateBean;
import com.dradera.meetfriendsuser.ui.activity.bean.HomeBean;
import com.dradera.meetfriendsuser.ui.activity.bean.MerchantsBean;
import com.dradera.meetfriendsuser.ui.activity.bean.PayDetailBean;
import com.dradera.meetfriendsuser.ui.activity.bean.StoreDetailBean;
import com.dradera.meetfriendsuser.ui.activity.bean.WXPay;
import com.dradera.meetfriendsuser.ui.activity.request.ActivityDetailRequest;
import com.dradera.meetfriendsuser.ui.activity.request.ActivityEvaluateRequest;
import com.dradera.meetfriendsuser.ui.activity.request.ActivityRequest;
import com.dradera.meetfriendsuser.ui.activity.request.CouponsRequest;
import com.dradera.meetfriendsuser.ui.activity.request.GetAreaIdRequest;
import com.dradera.meetfriendsuser.ui.activity.request.HomeRequest;
import com.dradera.meetfriendsuser.ui.activity.request.LocationRequest;
import com.dradera.meetfriendsuser.ui.activity.request.MerchantsRequesr;
import com.dradera.meetfriendsuser.ui.activity.request.PayDetailRequest;
import com.dradera.meetfriendsuser.ui.activity.request.StoreActivityRequest;
import com.dradera.meetfriendsuser.ui.activity.request.StoreDetailRequest;
import com.dradera.meetfriendsuser.ui.activity.request.WXPayRequest;
import com.dradera.meetfriendsuser.ui.activity.request.ZFBPayRequest;
import com.dradera.meetfriendsuser.ui.activity.viewer.IActivityDetailViewer;
import com.dradera.meetfriendsuser.ui.activity.viewer.IActivityEvaluateViewer;
import com.dradera.meetfriendsuser.ui.activity.viewer.IActivityViewer;
import com.dradera.meetfriendsuser.ui.activity.viewer.ICouponsViewer;
import com.dradera.meetfriendsuser.ui.activity.viewer.IGetAreaIdViewer;
import com.dradera.meetfriendsuser.ui.activity.viewer.IHomeViewer;
import com.dradera.meetfriendsuser.ui.activity.viewer.IMerchantsViewer;
import com.dradera.meetfriendsuser.ui.activity.viewer.IPayViewer;
import com.dradera.meetfriendsuser.ui.activity.viewer.IStoreDetailViewer;

import java.util.List;

/**
 * Extends BasePresenter, which supplies the sendRequest overloads used below; no sendRequest is
 * declared in this class itself.
 */
public class HomePresenter extends BasePresenter {

    /**
     * Holds the single shared presenter; it stays null until the first getInstance call, and
     * nothing else in this class assigns it.
     */
    private static HomePresenter instance;

    /**
     * Returns the shared presenter, creating it on first use.
     */
    public static HomePresenter getInstance() {
        // The presenter is created lazily on the first call, and every later call returns that
        // same object, so callers must not expect a fresh presenter per screen.
        if (instance == null) instance = new HomePresenter();
        return instance;
    }


    /**
     * 获取首页数据
     *
     * @param viewer
     */
    public void getHomeData(final IHomeViewer viewer) {
        // HomeRequest carries no fields, so only its endpoint is sent; HomeBean.class is the
        // content type and is kept in step with the cast in the success handler.
        sendRequest(new HomeRequest(), HomeBean.class, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest req, BaseResponse resp) {
                // Errors are not interpreted here; the whole response is forwarded so the viewer
                // decides what to show.
                viewer.onError(resp);
            }

            @Override
            public void onRequestSuccessful(BaseRequest req, BaseResponse resp) {
                // The content is cast straight to HomeBean with no null check, so an empty content
                // reaches the viewer as null.
                viewer.getHomeDataSuccess((HomeBean) resp.getContent());
            }
        });
    }


    /**
     * 活动列表
     *
     * @param viewer
     */
    public void getActivityList(String uid, String name, String page, String pageCount,
                                String areaId, String typeId, String x, String y, String sortType,
                                final IActivityViewer viewer) {
        // All nine filters, including uid and the x/y coordinates, pass through unchanged as
        // strings, with no numeric check on page or pageCount here. The extra true argument
        // appears only on the five calls whose success handler casts the content to a List;
        // single-object calls use the three-argument form.
        sendRequest(new ActivityRequest(uid, name, page, pageCount, areaId, typeId, x, y, sortType),
                ActivityBean.class, true, new OnRequestListener() {
                    @Override
                    public void onRequestError(BaseRequest req, BaseResponse resp) {
                        viewer.onError(resp);
                    }

                    @Override
                    public void onRequestSuccessful(BaseRequest req, BaseResponse resp) {
                        // Unchecked cast: because of generic erasure the element type is not
                        // verified here, so a mismatch with ActivityBean.class would only show up
                        // when an element is read.
                        viewer.getActivityListSuccess((List<ActivityBean>) resp.getContent());
                    }
                });
    }


    /**
     * 商家列表
     *
     * @param name
     * @param page
     * @param pageCount
     * @param areaId
     * @param typeId
     * @param x
     * @param y
     * @param sortType
     * @param viewer
     */
    public void getMerchantsList(String name, String page, String pageCount,
                                 String areaId, String typeId, String x, String y, String sortType,
                                 final IMerchantsViewer viewer) {
        // Takes the same filters as getActivityList except uid, and uses the list form of
        // sendRequest with MerchantsBean as the element type.
        sendRequest(new MerchantsRequesr(name, page, pageCount, areaId, typeId, x, y, sortType),
                MerchantsBean.class, true, new OnRequestListener() {
                    @Override
                    public void onRequestError(BaseRequest req, BaseResponse resp) {
                        viewer.onError(resp);
                    }

                    @Override
                    public void onRequestSuccessful(BaseRequest req, BaseResponse resp) {
                        // Unchecked List cast, as in getActivityList; the elements are read as
                        // MerchantsBean by the viewer.
                        viewer.getMerchantsListSuccess((List<MerchantsBean>) resp.getContent());
                    }
                });
    }

    /**
     * 根据id获取活动详情
     *
     * @param id
     * @param viewer
     */
    public void getActivityDetail(String id, String uid, final IActivityDetailViewer viewer) {
        // id selects the activity and uid is sent with it; the single-object form of sendRequest
        // is used because one ActivityDetailBean comes back.
        sendRequest(new ActivityDetailRequest(id, uid), ActivityDetailBean.class, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest req, BaseResponse resp) {
                viewer.onError(resp);
            }

            @Override
            public void onRequestSuccessful(BaseRequest req, BaseResponse resp) {
                // The detail is cast and passed on without any null check.
                viewer.getActivityDetailSuccess((ActivityDetailBean) resp.getContent());
            }
        });
    }

    /**
     * 获取商家详情
     *
     * @param id
     * @param viewer
     */
    public void getStoreDetail(String id, final IStoreDetailViewer viewer) {
        // Only the store id is sent; the viewer receives one StoreDetailBean.
        sendRequest(new StoreDetailRequest(id), StoreDetailBean.class, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest req, BaseResponse resp) {
                viewer.onError(resp);
            }

            @Override
            public void onRequestSuccessful(BaseRequest req, BaseResponse resp) {
                viewer.getStoreDetailSuccess((StoreDetailBean) resp.getContent());
            }
        });
    }


    /**
     * 获取商家详情的活动列表
     *
     * @param id
     * @param page
     * @param pageCount
     * @param x
     * @param y
     * @param viewer
     */
    public void getStoreActivityList(String uid, String id, String page, String pageCount,
                                     String x, String y, final IStoreDetailViewer viewer) {
        // Reuses ActivityBean as the element type and reports to IStoreDetailViewer. A store
        // screen therefore gets its detail and its activity list on the same viewer, through two
        // separate callbacks that may arrive in either order.
        sendRequest(new StoreActivityRequest(uid, id, page, pageCount, x, y),
                ActivityBean.class, true, new OnRequestListener() {
                    @Override
                    public void onRequestError(BaseRequest req, BaseResponse resp) {
                        viewer.onError(resp);
                    }

                    @Override
                    public void onRequestSuccessful(BaseRequest req, BaseResponse resp) {
                        // Unchecked List cast, as in the other list calls.
                        viewer.getStoreActivityListSuccess((List<ActivityBean>) resp.getContent());
                    }
                });
    }


    /***
     * 发送位置
     *
     * @param uid
     * @param x
     * @param y
     */
    public void sendLocation(String uid, String x, String y, final IHomeViewer viewer) {
        // String.class is given as the content type, but the success path ignores the content
        // entirely.
        sendRequest(new LocationRequest(uid, x, y), String.class, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest req, BaseResponse resp) {
                viewer.onError(resp);
            }

            @Override
            public void onRequestSuccessful(BaseRequest req, BaseResponse resp) {
                // Passes the response message, not its content, to the viewer; this is the only
                // handler here that reads getMsg().
                viewer.locationSuccess(resp.getMsg());
            }
        });
    }


    /**
     * 城区区域id获取
     *
     * @param areaYiName
     * @param areaErName
     * @param areaSanName
     * @param viewer
     */
    public void getAreaId(String areaYiName, String areaErName, String areaSanName, final IGetAreaIdViewer viewer) {
        // Sends the three area names as they are, with no trimming or null check. The viewer
        // receives one AreaBean.
        sendRequest(new GetAreaIdRequest(areaYiName, areaErName, areaSanName), AreaBean.class, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest req, BaseResponse resp) {
                viewer.onError(resp);
            }

            @Override
            public void onRequestSuccessful(BaseRequest req, BaseResponse resp) {
                viewer.getAreaIdSuccess((AreaBean) resp.getContent());
            }
        });
    }


    /**
     * 活动支付信息获取
     *
     * @param uid
     * @param id
     * @param viewer
     */
    public void getPayDetail(String uid, String id, final IPayViewer viewer) {
        // uid and the activity id go to the payment-detail endpoint; the viewer gets a single
        // PayDetailBean.
        sendRequest(new PayDetailRequest(uid, id), PayDetailBean.class, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest req, BaseResponse resp) {
                viewer.onError(resp);
            }

            @Override
            public void onRequestSuccessful(BaseRequest req, BaseResponse resp) {
                viewer.getPayDetailSuccess((PayDetailBean) resp.getContent());
            }
        });
    }


    /**
     * 活动支付前优惠券列表获取
     *
     * @param uid
     * @param money
     * @param viewer
     */
    public void getCoupons(String uid, String money, String status, final ICouponsViewer viewer) {
        // money and status travel as strings alongside uid; the response class is CoupinsBean and
        // is read back as a list.
        sendRequest(new CouponsRequest(uid, money, status), CoupinsBean.class, true, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest req, BaseResponse resp) {
                viewer.onError(resp);
            }

            @Override
            public void onRequestSuccessful(BaseRequest req, BaseResponse resp) {
                // Unchecked List cast; elements are read as CoupinsBean.
                viewer.getCouponsListSuccess((List<CoupinsBean>) resp.getContent());
            }
        });
    }


    /**
     * 支付宝支付下单
     *
     * @param uid
     * @param activityId
     * @param userName
     * @param userPhone
     * @param number
     * @param remark
     * @param payTYpe
     * @param couponsId
     * @param ifIntegral
     * @param viewer
     */
    public void zfbPayOrder(String uid,
                            String activityId,
                            String userName,
                            String userPhone,
                            String number,
                            String remark,
                            String payTYpe,
                            String couponsId,
                            String ifIntegral,
                            final IPayViewer viewer) {
        // Sends the same nine order fields as wxPayOrder to the same endpoint. The two differ only
        // in the response class given, String here and WXPay there, and in how the handler reads
        // the result.
        sendRequest(new ZFBPayRequest(uid, activityId, userName, userPhone,
                        number, remark, payTYpe, couponsId, ifIntegral),
                String.class, new OnRequestListener() {
                    @Override
                    public void onRequestError(BaseRequest req, BaseResponse resp) {
                        viewer.onError(resp);
                    }

                    @Override
                    public void onRequestSuccessful(BaseRequest req, BaseResponse resp) {
                        // The content is cast to String and handed to the viewer as is.
                        viewer.zfbPaySuccess((String) resp.getContent());
                    }
                });
    }


    /**
     * 微信支付下单
     *
     * @param uid
     * @param activityId
     * @param userName
     * @param userPhone
     * @param number
     * @param remark
     * @param payTYpe
     * @param couponsId
     * @param ifIntegral
     * @param viewer
     */
    public void wxPayOrder(String uid,
                           String activityId,
                           String userName,
                           String userPhone,
                           String number,
                           String remark,
                           String payTYpe,
                           String couponsId,
                           String ifIntegral,
                           final IPayViewer viewer) {
        // Same nine arguments in the same order as zfbPayOrder, but the response class is WXPay,
        // so the success handler reads a structured object rather than a string.
        sendRequest(new WXPayRequest(uid, activityId, userName, userPhone,
                        number, remark, payTYpe, couponsId, ifIntegral),
                WXPay.class, new OnRequestListener() {
                    @Override
                    public void onRequestError(BaseRequest req, BaseResponse resp) {
                        viewer.onError(resp);
                    }

                    @Override
                    public void onRequestSuccessful(BaseRequest req, BaseResponse resp) {
                        // This is the only handler here that reads resp.getData(); the others read
                        // getContent() or, for location, getMsg(). Moving it to getContent() would
                        // change what the viewer receives.
                        viewer.wxPaySuccess((WXPay) resp.getData());
                    }
                });
    }


    /**
     * 评论列表
     *
     * @param uid
     * @param id
     * @param page
     * @param pageCount
     * @param viewer
     */
    public void getEvaluateList(String uid, String id, String page, String pageCount, final IActivityEvaluateViewer viewer) {
        // Pages through reviews for one item using page and pageCount strings; the list form of
        // sendRequest is used with EvaluateBean as the element type.
        sendRequest(new ActivityEvaluateRequest(uid, id, page, pageCount), EvaluateBean.class, true, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest req, BaseResponse resp) {
                viewer.onError(resp);
            }

            @Override
            public void onRequestSuccessful(BaseRequest req, BaseResponse resp) {
                // Unchecked List cast; elements are read as EvaluateBean.
                viewer.getEvaluateListSuccess((List<EvaluateBean>) resp.getContent());
            }
        });
    }



}
