/*
 * Shows one order's details and lets the user act on it according to the order's status code.
 * initView registers with EventBus, reads the orderId extra and asks MyPresenter for the detail.
 * getOrderDetailSuccess stores the result in bean and fills the texts, choosing which of the three
 * action buttons and the header delete action show. onClick maps the tapped view plus the status
 * to an action number that clickOrder turns into a presenter request, a dialog or another screen.
 * A successful operation posts an OrderEvent and closes the screen, any received OrderEvent also
 * closes it, and onDestroy unregisters from EventBus.
 */
package com.dradera.meetfriendsuser.ui.my.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.dradera.meetfriendsuser.MFUApplication;
import com.dradera.meetfriendsuser.R;
import com.dradera.meetfriendsuser.base.BaseActivity;
import com.dradera.meetfriendsuser.common.DialogHint;
import com.dradera.meetfriendsuser.common.PayDialog;
import com.dradera.meetfriendsuser.net.BaseResponse;
import com.dradera.meetfriendsuser.ui.activity.activitys.HuoDongDetailActivity;
import com.dradera.meetfriendsuser.ui.activity.activitys.SignUpPeopleActivity;
import com.dradera.meetfriendsuser.ui.activity.bean.PayDetailBean;
import com.dradera.meetfriendsuser.ui.im.help.MFUHelper;
import com.dradera.meetfriendsuser.ui.login.bean.UserInfo;
import com.dradera.meetfriendsuser.ui.my.bean.OrderDetailBean;
import com.dradera.meetfriendsuser.ui.my.bean.OrderEvent;
import com.dradera.meetfriendsuser.ui.my.presenter.MyPresenter;
import com.dradera.meetfriendsuser.ui.my.viewer.IOrderDetailViewer;
import com.dradera.meetfriendsuser.ui.my.viewer.IOrderOperationViewer;
import com.dradera.meetfriendsuser.utils.GlideUtils;
import com.dradera.meetfriendsuser.utils.NavigationUtil;
import com.dradera.meetfriendsuser.utils.NoDoubleClickUtil;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the view for both the detail request and order operations; the presenter reports back
 * through getOrderDetailSuccess, orderOperationSuccess or onError.
 */
public class OrderDetailActivity extends BaseActivity implements IOrderDetailViewer, IOrderOperationViewer {
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.sign_up_info_tv)
    TextView signUpInfoTv;//姓名 电话
    @BindView(R.id.activity_time_tv)
    TextView activityTimeTv;//活动时间
    @BindView(R.id.detail_store_name_tv)
    TextView detailStoreNameTv;//状态
    @BindView(R.id.store_iv)
    ImageView storeIv;
    @BindView(R.id.store_title_tv)
    TextView storeTitleTv;
    @BindView(R.id.order_time_tv)
    TextView orderTimeTv;//开始时间
    @BindView(R.id.order_site_tv)
    TextView orderSiteTv;//地点
    @BindView(R.id.detail_tv1)
    TextView detailTv1;
    @BindView(R.id.detail_tv2)
    TextView detailTv2;
    @BindView(R.id.detail_tv3)
    TextView detailTv3;
    @BindView(R.id.total_price_tv)
    TextView totalPriceTv;
    @BindView(R.id.actual_price_tv)
    TextView actualPriceTv;
    @BindView(R.id.order_num_tv)
    TextView orderNumTv;
    @BindView(R.id.creation_time_tv)
    TextView creationTimeTv;
    @BindView(R.id.order_price_tv)
    TextView orderPriceTv;
    @BindView(R.id.order_receiving_tv)
    TextView orderReceivingTv;
    @BindView(R.id.complete_time_tv)
    TextView completeTimeTv;
    @BindView(R.id.remark_tv)
    TextView remarkTv;
    @BindView(R.id.activity_info_layout)
    LinearLayout activityInfoLayout;//活动简介

    /**
     * Order id from the launching intent, used only for the initial detail request; clickOrder
     * reads the id from bean instead.
     */
    private String orderId;
    /**
     * Last detail received; null until the first non-null result, and onClick checks it before any
     * action touches it.
     */
    private OrderDetailBean bean;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_order_detail;
    }


    @Override
    public void initView() {
        // Pairs with the unregister in onDestroy; OrderBusEvent can only close this screen while
        // it is registered, including for the event it posts itself.
        EventBus.getDefault().register(this);
        tvTitle.setText("订单详情");
        // A missing extra gives null, which is passed to the request unchanged.
        orderId = getIntent().getStringExtra("orderId");
        // The loading view stays until one of the presenter callbacks calls hideLoading.
        showLoading();
        MyPresenter.getInstance().getOrderDetail(MFUApplication.getInstance().getUid(), orderId, this);
    }

    /**
     * Each action button means different things by status. For example, detail_tv3 pays when the
     * status is "1", requests a refund when "2" and opens the review screen when "3". A status not
     * listed for a button does nothing.
     */
    @OnClick({R.id.tv_left, R.id.tv_right, R.id.sign_up_info_tv, R.id.detail_tv1, R.id.detail_tv2, R.id.detail_tv3, R.id.activity_info_layout})
    public void onClick(View view) {
        // Until the detail has arrived there is no order to act on, so only the back button works.
        if (bean == null && view.getId() != R.id.tv_left)
            return;
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.tv_right:
                // clickOrder(6) asks for confirmation before it sends operation "3".
                clickOrder(6);
                break;
            case R.id.sign_up_info_tv:
                // Only the name and phone are copied into a fresh PayDetailBean for the sign-up
                // screen.
                PayDetailBean people = new PayDetailBean();
                people.setUser_name(bean.getUser_name());
                people.setUser_phone(bean.getUser_phone());
                startActivity(new Intent(this, SignUpPeopleActivity.class).putExtra("bean", people));
                break;
            case R.id.detail_tv1:
                // Action 8 sends operation code "5" to the presenter.
                if (bean.getStatus().equals("4"))//待商家同意(需要退款)
                    clickOrder(8);
                break;
            case R.id.detail_tv2:
                if (bean.getStatus().equals("1"))
                    //待支付 取消订单
                    clickOrder(1);
                else if (bean.getStatus().equals("5") || bean.getStatus().equals("6"))
                    //退款成功 商家拒绝退款 联系商家
                    clickOrder(3);
                break;
            case R.id.detail_tv3:
                if (bean.getStatus().equals("1"))
                    //待支付 跳转支付
                    clickOrder(2);
                else if (bean.getStatus().equals("2"))
                    //已支付 申请退款
                    clickOrder(9);
                else if (bean.getStatus().equals("3"))
                    //已完成 评价
                    clickOrder(7);
                break;
            case R.id.activity_info_layout:
                startActivity(HuoDongDetailActivity.GoToIntent(this, bean.getActivity_id(), bean.getName()));
                break;
        }
    }

    //点击操作
    public void clickOrder(int action) {
        // A tap that NoDoubleClickUtil reports as too soon after the last one is ignored before
        // any action runs.
        if (NoDoubleClickUtil.isFastClick())
            return;
        // This local shadows the field and comes from the loaded bean; the delete dialog's
        // positive listener captures it.
        String orderId = bean.getId();
        // Operation codes sent to the presenter are: action 1 sends "1", action 5 sends "2",
        // action 6 sends "3" after confirmation, and action 8 sends "5". The other actions open a
        // dialog, a chat or a screen without a request here.
        switch (action) {
            case 1:
                //取消待支付订单
                MyPresenter.getInstance().orderOperation(MFUApplication.getInstance().getUid(), orderId, "1", this);
                break;
            case 2:
                //参加活动显示支付框
                new PayDialog(OrderDetailActivity.this, R.style.share_dialog_sty, bean.getId()).show();
                break;
            case 3:
                //联系商家
                UserInfo info = new UserInfo();
                info.setId(bean.getUser_store_id());
                info.setName(bean.getStore_name());
                info.setImage(bean.getUser_store_image());
                info.setIsFriends("1");
                info.setIsGroup("0");
                MFUHelper.getInstance().toChatActivity(OrderDetailActivity.this, info);
                break;
            case 4:
                //导航
                initLocation();
                break;
            case 5:
                //取消退款
                MyPresenter.getInstance().orderOperation(MFUApplication.getInstance().getUid(), orderId, "2", this);
                break;
            case 6:
                //删除订单
                DialogHint.Builder builder = new DialogHint.Builder(this);
                builder.setTitle("确认删除订单吗");
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.setPositiveButton("删除", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        MyPresenter.getInstance().orderOperation(MFUApplication.getInstance().getUid(), orderId, "3", OrderDetailActivity.this);
                    }
                });
                builder.create().show();
                break;
            case 7:
                //评价
                startActivity(new Intent(this, EvaluateActivity.class).putExtra("orderId", bean.getId()));
                break;
            case 8:
                //取消 申请退款
                MyPresenter.getInstance().orderOperation(MFUApplication.getInstance().getUid(), orderId, "5", this);
                break;
            case 9:
                //申请退款
                startActivity(new Intent(this, ApplyRefundActivity.class).putExtra("bean", bean));
                break;
        }
    }

    /**
     * 请求权限-定位
     */
    private void initLocation() {
        // RxPermissions asks for storage and fine location together and emits true only when both
        // are granted.
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) {
                        if (aBoolean) {
                            // 定位
                            NavigationUtil.getInstance().initBaiduNaviManager(OrderDetailActivity.this, Double.parseDouble("114.5457998191"), Double.parseDouble("36.6312287984"));
                            // initNavi is posted to run 3000 ms later, so it always follows
                            // initBaiduNaviManager with that gap.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    NavigationUtil.getInstance().initNavi();
                                }
                            }, 3000);
                        }
                    }
                });
    }

    /**
     * 获取订单详情
     */
    @Override
    public void getOrderDetailSuccess(OrderDetailBean bean) {
        hideLoading();
        // On a null result the loading view is hidden, bean keeps its previous value, and no view
        // is filled. With no earlier value, onClick ignores the action buttons.
        if (bean == null)
            return;
        this.bean = bean;
        // The header delete action is hidden for statuses "1", "2" and "4" and shown for every
        // other status. For example, status "3" shows it in the 3997F0 colour, while status "2"
        // hides it.
        if (bean.getStatus().equals("1") || bean.getStatus().equals("2") || bean.getStatus().equals("4")) {
            tvRight.setVisibility(View.GONE);
        } else {
            tvRight.setVisibility(View.VISIBLE);
            tvRight.setText("删除订单");
            tvRight.setTextColor(getResources().getColor(R.color.color_3997F0));
        }
        GlideUtils.setImages(bean.getImage(), storeIv);
        // Shows the name followed by the phone in full-width parentheses.
        signUpInfoTv.setText(bean.getUser_name() + "（" + bean.getUser_phone() + "）");
        activityTimeTv.setText(bean.getStart_time());
        storeTitleTv.setText(bean.getName());
        orderTimeTv.setText("时间：" + bean.getStart_time() + " 开始");
        orderSiteTv.setText("地点：" + bean.getAddress());
        // The total and the order amount both show original_price, while the actual price shows
        // money.
        totalPriceTv.setText("¥" + bean.getOriginal_price());
        actualPriceTv.setText("¥" + bean.getMoney());
        orderNumTv.setText("订单编号：" + bean.getOrder());
        creationTimeTv.setText("创建时间：" + bean.getCreatetime());
        orderPriceTv.setText("订单金额：¥" + bean.getOriginal_price());
        // An empty or null pay time hides the row instead of showing a bare label.
        if (TextUtils.isEmpty(bean.getPay_time()))
            orderReceivingTv.setVisibility(View.GONE);
        else {
            orderReceivingTv.setVisibility(View.VISIBLE);
            orderReceivingTv.setText("接单时间：" + bean.getPay_time());
        }
        if (TextUtils.isEmpty(bean.getAccomplish_time()))
            completeTimeTv.setVisibility(View.GONE);
        else {
            completeTimeTv.setVisibility(View.VISIBLE);
            completeTimeTv.setText("完成时间：" + bean.getAccomplish_time());
        }
        // The label uses an ideographic space to pad the two characters.
        remarkTv.setText("备　　注：" + bean.getRemark());
        // Sets the status label and buttons. A button a case does not mention keeps its current
        // visibility; for example, status "4" changes detailTv1's text but not whether it shows.
        // An unlisted status changes neither label nor buttons.
        switch (bean.getStatus()) {
            case "1"://待付款
                detailStoreNameTv.setText("待付款");
                detailTv2.setVisibility(View.VISIBLE);
                detailTv1.setVisibility(View.GONE);
                detailTv2.setText("取消订单");
                detailTv3.setText("去支付");
                break;
            case "2"://已支付
                detailStoreNameTv.setText("已付款");
                detailTv2.setVisibility(View.GONE);
                detailTv3.setVisibility(View.VISIBLE);
                detailTv1.setVisibility(View.GONE);
                detailTv3.setText("申请退款");
                break;
            case "3"://已完成
                detailStoreNameTv.setText("已完成");
                detailTv2.setVisibility(View.GONE);
                detailTv1.setVisibility(View.GONE);
                // An if_evaluate of "1" hides the review button; any other value shows it.
                if (bean.getIf_evaluate().equals("1"))
                    //已评论
                    detailTv3.setVisibility(View.GONE);
                else {
                    detailTv3.setVisibility(View.VISIBLE);
                    detailTv3.setText("去评价");
                }
                break;
            case "4"://待商家同意
                detailStoreNameTv.setText("待商家同意");
                detailTv3.setVisibility(View.GONE);
                detailTv2.setVisibility(View.GONE);
                detailTv1.setText("取消退款");
                break;
            case "5"://退款成功
                // An accomplish_type of "1" labels the order as cancelled by the store rather than
                // refunded. Both cases leave no action button.
                if (bean.getAccomplish_type().equals("1"))
                    //商家已取消
                    detailStoreNameTv.setText("商家取消订单");
                else
                    detailStoreNameTv.setText("退款成功");
                detailTv3.setVisibility(View.GONE);
                detailTv2.setVisibility(View.GONE);
                detailTv1.setVisibility(View.GONE);
                break;
            case "6"://拒绝退款
                detailStoreNameTv.setText("拒绝退款");
                detailTv3.setVisibility(View.GONE);
                detailTv2.setVisibility(View.VISIBLE);
                detailTv1.setVisibility(View.GONE);
                detailTv2.setText("联系商家");
                break;
        }
        // With the "hide" extra true (opened from an order notice), the delete action is hidden.
        if (getIntent().getBooleanExtra("hide", false)) {
            tvRight.setVisibility(View.GONE);
        }
    }


    /**
     * 订单操作成功
     */
    @Override
    public void orderOperationSuccess(String s) {
        // After any successful operation the screen posts OrderEvent and closes; it does not
        // reload the detail.
        hideLoading();
        EventBus.getDefault().post(new OrderEvent());
        finish();
    }

    @Override
    public void onError(BaseResponse error) {
        hideLoading();
        showToast(error.getMsg());
        // Code 201 closes the screen after the toast; other codes keep it open with its current
        // data.
        if (error.getCode() == 201)
            finish();
    }


    /**
     * Any OrderEvent closes this screen on the main thread, including the one
     * orderOperationSuccess posts here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OrderBusEvent(OrderEvent event) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the bus's reference to this activity, matching the register in initView.
        EventBus.getDefault().unregister(this);
    }
}
