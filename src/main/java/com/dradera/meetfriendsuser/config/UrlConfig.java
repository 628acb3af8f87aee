/*
 * Collects the server addresses the app talks to: an absolute base URL, two share-link format
 * strings, and a long list of endpoint paths. Each path constant is relative, such as
 * "/api/login/login", and only becomes a full address when a base is put in front of it.
 * RequestManager.sendRequest does this for any URL that does not start with "http", using the base
 * passed to RequestManager.init. The Chinese comment above each path names the action it serves:
 * login, registration, orders, groups, moments, points, follows and reports.
 */
package com.dradera.meetfriendsuser.config;

/**
 * The paths fall under three prefixes, "/api/login/", "/api/index/" and "/api/shopindex/", and are
 * joined to the base by plain string concatenation, so each starts with a slash and the base must
 * not end with one. GET_CODE_PHONE and FORGOT_PSW_CODE hold the same path, so either name reaches
 * the same endpoint.
 */
public class UrlConfig {

    /**
     * Absolute base ending at index.php; appending a path gives, for example, BASE_URL + LOGIN =
     * ".../index.php/api/login/login". It uses https, while both share formats below use plain
     * http on the same host and port.
     */
    public static final String BASE_URL = "https://203.0.113.1:8080/index.php";
    /**
     * Format string with two %s slots filled in order: String.format(SHARE, id, flag) puts id
     * after "id=" and flag after "isYh=". String.format does no URL encoding, so callers must pass
     * values that are already safe inside a query string.
     */
    public static final String SHARE = "http://203.0.113.1:8080/tclass/?id=%s&isYh=%s";
    /**
     * One %s slot for the user query parameter, filled through String.format like SHARE and with
     * the same need for query-safe text.
     */
    public static final String SHARE_APP = "http://203.0.113.1:8080/toXz?user=%s";
    //登录
    public static final String LOGIN = "/api/login/login";
    //注册
    public static final String REGISTER = "/api/login/register";
    //获取入驻协议
    public static final String TEXT = "/api/login/ruzhu_xieyi";
    //获取地区id
    public static final String GET_AREA_ID = "/api/login/area_like_list";
    //获取验证码
    public static final String GET_CODE = "/api/login/zc_code";
    //忘记密码获取验证码
    public static final String GET_CODE_PHONE = "/api/login/wj_code";
    //忘记密码获取验证码
    public static final String FORGOT_PSW_CODE = "/api/login/wj_code";
    //设置密码
    public static final String SETTING_PSW = "/api/login/wangji_password";
    //获取首页数据
    public static final String HOME_DATA = "/api/login/index_index";
    //获取商家列表
    public static final String MERCHANTS_LIST = "/api/login/index_store";
    //验证验证码
    public static final String CHECH_CODE = "/api/login/if_code";
    //第三方登录
    public static final String THIRD_LOGIN = "/api/login/denglu";
    //获取活动列表
    public static final String ACTIVITY_LIST = "/api/login/index_activity";
    //获取活动详情
    public static final String ACTIVITY_DETAIL = "/api/login/activity_detail";
    //商家详情
    public static final String STORE_DETAIL = "/api/login/store_detail";
    //商家活动 发布优惠
    public static final String STORE_ACTIVITY_LIST = "/api/login/store_activity_list";
    //获取附近的人
    public static final String NEARBY_PEOPLE = "/api/login/near";
    //获取附近群聊
    public static final String NEARBY_GROUP = "/api/index/near_flock";
    //获取地理位置
    public static final String LOCATION = "/api/login/location";
    //审核状态
    public static final String AUDIT_STATE = "/api/login/if_apple_and";
    //上传二维码
    public static final String QR_CODE = "/api/login/set";
    //获取个人主页
    public static final String PERSONAL_HOME = "/api/login/personal_center";
    //获取朋友圈
    public static final String PERSONAL_CIRCLE_FRIENDS = "/api/login/ff_list";
    //获取订单列表
    public static final String ORDER_LIST = "/api/index/order_list";
    //订单详情
    public static final String ORDER_DETAIL = "/api/index/order_detail";
    //订单评价列表
    public static final String EVALUATE_LIST = "/api/login/evaluate_list";
    //取消订单
    public static final String CANCEL_ORDER = "/api/index/cancel_order";
    //删除订单
    public static final String DELETE_ORDER = "/api/index/delete_order";
    //完成订单
    public static final String ORDER_COMPLETE = "/api/index/accomplish_order";
    //发起退款
    public static final String REFUND = "/api/index/apply_refund";
    //取消退款
    public static final String CANCEL_REFUND = "/api/index/cancel_refund";
    //评价订单
    public static final String ORDER_EVALUATE = "/api/index/add_evaluate";
    //订单支付
    public static final String ORDER_PAY = "/api/index/apply_submit";
    //获取未付款支付方式
    public static final String PAY_DETAIL = "/api/index/apply_pay";
    //未付款支付
    public static final String NON_PAYMENT_PAY = "/api/index/pay";
    //举报群
    public static final String REPORT_GROUP = "/api/index/complaints_flock";
    //群消息列表
    public static final String GROUP_MSG = "/api/index/group_notice_list";
    //添加群通知
    public static final String ADD_GROUP_NOTICE = "/api/index/add_flock_notice";
    //获取个人中心
    public static final String PERSONAL_CENTER = "/api/index/personal_center";
    //获取我的信息
    public static final String MY_INFO = "/api/index/my_data";
    //修改我的信息
    public static final String EDIT_MY_INFO = "/api/index/edit_my_data";
    //获取通知
    public static final String NOTICE = "/api/shopindex/message_index";
    //全部已读
    public static final String ALL_READ = "/api/shopindex/all_read";
    //订单消息
    public static final String ORDER_NOTICE = "/api/shopindex/ordermessage_list";
    //系统消息
    public static final String SERVICE_NOTICE = "/api/shopindex/message_list";
    //获取群列表
    public static final String GROUP_LIST = "/api/index/group_list";
    //获取群消息
    public static final String NEW_GROUP_MSG = "/api/index/group_notice_data";
    //未读群消息数量
    public static final String UNREAD_GROUP_MSG_COUNT = "/api/index/group_notice_count";
    //获取我的优惠券
    public static final String COUPONS_LIST = "/api/index/user_coupons_list";
    //建群标签
    public static final String GROUP_TAG = "/api/index/flocktable_list";
    //删除群通知
    public static final String DELETE_GROUP_NOTICE = "/api/index/flock_notice_delete";
    //编辑群通知
    public static final String EDIT_NOTICE_DETAIL = "/api/index/flock_notice_edit";
    //加入/退群
    public static final String JOIN_EXIT_GROUP = "/api/index/plus_one";
    //获取群详情
    public static final String GROUP_DETAIL = "/api/index/friend_detail";
    //获取群成员
    public static final String GROUP_MEMBER = "/api/index/friend_user_list";
    //获取群发布通知详情
    public static final String GROUP_NOTICE_DETAIL = "/api/index/flock_notice_detail";
    //获取群发布通知列表
    public static final String GROUP_NOTICE_LIST = "/api/index/flock_notice_list";
    //注销账号
    public static final String DELETE_ACCOUNT = "/api/index/zhuxiao_user";
    //新建群聊
    public static final String NEW_GROUP = "/api/index/create_flock";
    //搜索附近群聊
    public static final String SEACH_GROUP = "/api/index/seach_near_flock";
    //通讯录
    public static final String ADDRESS_BOOK = "/api/index/address_book";
    //申请添加群聊
    public static final String APPLY_ADD_GROUP = "//api/index/apply_flock";
    //拒绝加入群聊
    public static final String REFUSED_ADD_GROUP = "/api/index/refused_flock";
    //接受加入群聊
    public static final String ACCEPT_ADD_GROUP = "/api/index/accept_flock";
    //获取我的朋友
    public static final String FRIEND_LIST = "/api/index/friend_list";
    //发布朋友圈
    public static final String RELEASE = "/api/index/add_moments";
    //朋友圈详情
    public static final String CIRCLE_FRIENDS_DETAIL = "/api/index/moments_list_detail";
    //朋友圈 list
    public static final String CIRCLE_FRIENDS_LIST = "/api/index/moments_list";
    //点赞
    public static final String ZAN = "/api/index/givelike";
    //删除朋友圈
    public static final String DELETE_CIRCLE = "/api/index/delete_moments";
    //评论
    public static final String COMMENT = "/api/index/add_pinglun";
    //获取积分列表
    public static final String INTEGRAL_DETAIL = "/api/index/balance_list";
    //获取我的积分
    public static final String INTEGRAL = "/api/index/my_points";
    //确定修改手机
    public static final String EDIT_PHONE = "/api/index/edit_phone";
    //邀请好友
    public static final String INVITE="/api/index/yaoqing";
    //关注/取消关注
    public static final String FOCUS_OR_CANCEL="/api/index/focus_user";
    //粉丝列表
    public static final String FANS_LIST="/api/index/fans_list";
    //关注列表
    public static final String FOCUS_LIST="/api/index/focus_list";
    //举报用户
    public static final String REPORT_USER="/api/index/complaints_user";
    //是否是好友
    public static final String IS_FIREND="/api/index/if_friend";

}
