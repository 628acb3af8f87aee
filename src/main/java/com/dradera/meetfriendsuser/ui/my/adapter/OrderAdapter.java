/*
 * Shows a list of orders as RecyclerView rows. Each row's status label and up to three action
 * buttons are chosen from the order's status code. Button taps go through clickOrder, which opens
 * a screen or dialog, starts map navigation after a permission request, or sends an operation code
 * to MyPresenter with the adapter as the viewer; success is posted as an OrderEvent on EventBus
 * and errors come back to onError. Unpaid rows run a per-second countdown that is tracked both on
 * its holder and in a shared list, so a rebind, setData or clearTimer can cancel it. setData
 * replaces the whole contents.
 */
package com.dradera.meetfriendsuser.ui.my.adapter;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.dradera.meetfriendsuser.MFUApplication;
import com.dradera.meetfriendsuser.R;
import com.dradera.meetfriendsuser.common.DialogHint;
import com.dradera.meetfriendsuser.common.PayDialog;
import com.dradera.meetfriendsuser.net.BaseResponse;
import com.dradera.meetfriendsuser.ui.activity.activitys.SignUpSuccessActivity;
import com.dradera.meetfriendsuser.ui.im.help.MFUHelper;
import com.dradera.meetfriendsuser.ui.login.bean.UserInfo;
import com.dradera.meetfriendsuser.ui.my.activity.EvaluateActivity;
import com.dradera.meetfriendsuser.ui.my.activity.OrderDetailActivity;
import com.dradera.meetfriendsuser.ui.my.bean.OrderBean;
import com.dradera.meetfriendsuser.ui.my.bean.OrderEvent;
import com.dradera.meetfriendsuser.ui.my.presenter.MyPresenter;
import com.dradera.meetfriendsuser.ui.my.viewer.IOrderOperationViewer;
import com.dradera.meetfriendsuser.utils.GlideUtils;
import com.dradera.meetfriendsuser.utils.NavigationUtil;
import com.dradera.meetfriendsuser.utils.NoDoubleClickUtil;
import com.dradera.meetfriendsuser.utils.ToastUtil;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Implementing IOrderOperationViewer lets the adapter pass itself to MyPresenter.orderOperation
 * and receive the outcome in orderOperationSuccess and onError.
 */
public class OrderAdapter extends RecyclerView.Adapter<OrderAdapter.OrderHolder> implements IOrderOperationViewer {
    /**
     * The host activity inflates rows, shows dialogs, starts activities and backs the permission
     * requests.
     */
    private FragmentActivity mContext;
    /**
     * The adapter owns this list and never replaces it. setData copies entries into it, so later
     * changes to the caller's list do not show until setData is called again.
     */
    private List<OrderBean> mList;
    private int state = 0;
    private int index = -1;
    /**
     * Holds every countdown timer that setViewTime has started and that has not yet been removed.
     * This lets clearTimer cancel them all, including timers whose holders are no longer bound.
     */
    private List<CountDownTimer> countDownCounters;
    RxPermissions rxPermissions;


    /**
     * RxPermissions is created here because it needs the FragmentActivity.
     */
    public OrderAdapter(FragmentActivity context, int states) {
        // mList and countDownCounters are created here before any other call, so setData,
        // clearTimer and getItemCount can rely on them being non-null.
        this.mList = new ArrayList<>();
        this.mContext = context;
        state = states;
        countDownCounters = new ArrayList<>();
        rxPermissions = new RxPermissions(context);
    }

    // 初始化定位相关的操作
    private void initLocation(final String x, final String y) {
        // The request emits a single Boolean, which is true only when all three permissions are
        // granted; on false nothing happens and no message is shown. Non-empty x and y are parsed
        // with Double.parseDouble, so a non-numeric value throws NumberFormatException inside the
        // subscriber.
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    @SuppressLint("MissingPermission")
                    public void accept(Boolean aBoolean) {
                        if (aBoolean) {
                            if (!TextUtils.isEmpty(x) && !TextUtils.isEmpty(y)) {
                                // x is passed first and y second, in the order the order bean
                                // supplies them.
                                NavigationUtil.getInstance().initBaiduNaviManager(
                                        mContext, Double.parseDouble(x), Double.parseDouble(y));
                                // initNavi is posted to run 1500 ms after initBaiduNaviManager
                                // instead of right after it, so the two calls always happen in
                                // that order with a gap between them.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        //初始化百度导航
                                        NavigationUtil.getInstance().initNavi();
                                    }
                                }, 1500);

                            } else ToastUtil.showToastApplication("目的地地理位置数据为空");
                        }
                    }
                });

    }

    public void setData(List<OrderBean> list) {
        // Clearing and then adding keeps the same list object; an empty input leaves the adapter
        // with no rows.
        mList.clear();
        mList.addAll(list);
        // Running timers are cancelled whatever state the adapter was built with.
        clearTimer();
        notifyDataSetChanged();
    }

    /**
     * Cancels each tracked timer and empties the list. Holders still keep their own reference to a
     * cancelled timer; onBindViewHolder cancels it again, and the remove call then leaves the list
     * unchanged.
     */
    public void clearTimer() {
        if (countDownCounters != null && countDownCounters.size() > 0) {
            for (int i = 0; i < countDownCounters.size(); i++) {
                countDownCounters.get(i).cancel();
            }
            countDownCounters.clear();
        }
    }


    @NonNull
    @Override
    public OrderHolder onCreateViewHolder(@NonNull ViewGroup viewGroUp, int i) {
        // Passing the parent with attachToRoot false gives the row the parent's layout params
        // while RecyclerView does the attaching itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_order, viewGroUp, false);
        return new OrderHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull OrderHolder orderHolder, int i) {
        final OrderBean bean = mList.get(i);
        // A recycled holder may still run the countdown of the unpaid order it showed before.
        if (orderHolder.countDownTimer != null) {
            orderHolder.countDownTimer.cancel();
            // Removing the timer from countDownCounters as well keeps the shared list to live
            // timers, so it does not grow each time unpaid rows scroll back into view.
            countDownCounters.remove(orderHolder.countDownTimer);
        }
        String image = bean.getImage();
        GlideUtils.setImageFillet(2, image, orderHolder.storeCoverIv);
        orderHolder.storeNameTv.setText(bean.getStore_name());
        orderHolder.orderNameTv.setText(bean.getName());
        orderHolder.order_timeTv.setText("时间：" + bean.getStart_time() + " 开始");
        orderHolder.order_siteTv.setText("地点：" + bean.getAddress());
        orderHolder.order_priceTv.setText("¥" + bean.getPrice());
        orderHolder.order_numTv.setText("共" + bean.getNumber() + "张票");
        orderHolder.total_priceTv.setText("合计：" + "¥" + bean.getMoney());

        // Status is compared as a string, so it must be non-null, because a switch on a null
        // String throws NullPointerException. A value outside "1" to "6" matches no case, and the
        // label, button texts, visibility and listeners stay as the recycled holder last had them.
        switch (bean.getStatus()/*{1 : "未付款",
                                2 : "已付款",
                                3 : "已完成",
                                4 : "申请退款",
                                5 : "同意退款",
                                6 : "拒绝退款"}*/) {
            case "1":
                // The status label's text comes from the timer's ticks rather than a setText here.
                // The holder keeps the new timer so that its next bind can cancel it.
                orderHolder.countDownTimer = setViewTime(orderHolder.orderStateTv, bean.getTime_difference());
                orderHolder.orderStateTv.setTextColor(mContext.getResources().getColor(R.color.color_FE8000));//未支付
                // An unpaid order shows only orderTv1, which cancels (action 1), and orderTv3,
                // which pays (action 2).
                orderHolder.orderTv2.setVisibility(View.GONE);
                orderHolder.orderTv3.setVisibility(View.VISIBLE);
                orderHolder.orderTv1.setText("取消订单");
                orderHolder.orderTv3.setText("去付款");
                orderHolder.orderTv1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        clickOrder(1, bean);
                    }
                });
                orderHolder.orderTv3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        clickOrder(2, bean);
                    }
                });
                break;

            case "2":
                orderHolder.orderStateTv.setText("已付款");
                orderHolder.orderStateTv.setTextColor(mContext.getResources().getColor(R.color.color_FE8000));
                // A paid order shows all three buttons: contact the store (action 3), navigate to
                // the store (action 4) and mark the service complete (action 5).
                orderHolder.orderTv2.setVisibility(View.VISIBLE);
                orderHolder.orderTv3.setVisibility(View.VISIBLE);
                orderHolder.orderTv1.setText("联系商家");
                orderHolder.orderTv1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        clickOrder(3, bean);
                    }
                });
                orderHolder.orderTv2.setText("导航至商家");
                orderHolder.orderTv2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        clickOrder(4, bean);
                    }
                });
                orderHolder.orderTv3.setText("服务完成");
                orderHolder.orderTv3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        clickOrder(5, bean);
                    }
                });
                break;

            case "3":
                orderHolder.orderStateTv.setText("已完成");
                orderHolder.orderStateTv.setTextColor(mContext.getResources().getColor(R.color.color_888888));
                orderHolder.orderTv2.setVisibility(View.GONE);
                orderHolder.orderTv1.setText("删除订单");
                orderHolder.orderTv1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        clickOrder(6, bean);
                    }
                });
                // getIf_evaluate must be non-null. When it is "1" the evaluate button is hidden;
                // its listener is still set to action 7, but a GONE view receives no taps.
                if (bean.getIf_evaluate().equals("1")) orderHolder.orderTv3.setVisibility(View.GONE);
                else {
                    orderHolder.orderTv3.setVisibility(View.VISIBLE);
                    orderHolder.orderTv3.setText("去评价");
                }
                orderHolder.orderTv3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        clickOrder(7, bean);
                    }
                });
                break;

            case "4":
                orderHolder.orderStateTv.setText("待商家同意");
                orderHolder.orderStateTv.setTextColor(mContext.getResources().getColor(R.color.color_888888));
                // While a refund is pending, only orderTv1 stays visible, offering to cancel the
                // refund (action 8).
                orderHolder.orderTv3.setVisibility(View.GONE);
                orderHolder.orderTv2.setVisibility(View.GONE);
                orderHolder.orderTv1.setText("取消退款");
                orderHolder.orderTv1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        clickOrder(8, bean);
                    }
                });
                break;


            case "5":
                // getAccomplish_type must be non-null; "1" picks the store-cancelled label, and
                // any other value picks the refund-succeeded label.
                if (bean.getAccomplish_type().equals("1")) {
                    orderHolder.orderStateTv.setText("商家取消订单");
                } else {
                    orderHolder.orderStateTv.setText("退款成功");
                }
                orderHolder.orderStateTv.setTextColor(mContext.getResources().getColor(R.color.color_888888));
                orderHolder.orderTv3.setVisibility(View.GONE);
                orderHolder.orderTv2.setVisibility(View.GONE);
                orderHolder.orderTv1.setText("删除订单");
                orderHolder.orderTv1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        clickOrder(6, bean);
                    }
                });
                break;

            case "6":
                orderHolder.orderStateTv.setText("拒绝退款");
                orderHolder.orderStateTv.setTextColor(mContext.getResources().getColor(R.color.color_888888));
                orderHolder.orderTv3.setVisibility(View.GONE);
                // Here contact-the-store is on orderTv2 and delete is on orderTv1, unlike status
                // "2", where contact is on orderTv1.
                orderHolder.orderTv2.setVisibility(View.VISIBLE);
                orderHolder.orderTv2.setText("联系商家");
                orderHolder.orderTv2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        clickOrder(3, bean);
                    }
                });
                orderHolder.orderTv1.setText("删除订单");
                orderHolder.orderTv1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        clickOrder(6, bean);
                    }
                });

                break;
        }

        // A tap anywhere else on the row opens OrderDetailActivity with the order id in the
        // "orderId" extra, whatever the status.
        orderHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(new Intent(mContext, OrderDetailActivity.class).putExtra("orderId", bean.getId()));
            }
        });
    }

    /**
     * Action is the action code from the row buttons. A
     * fast repeat click is dropped for every action. The codes sent to orderOperation are: "1" to
     * cancel, "2" to complete service, "3" to delete, and "5" to cancel a refund request.
     */
    public void clickOrder(int action, final OrderBean bean) {
        // The fast-click check covers opening the confirmation dialogs of actions 1 and 6, but not
        // the later tap on their positive button that sends the request.
        if (NoDoubleClickUtil.isFastClick()) {
            return;
        }
        switch (action) {
            case 1://取消订单
                DialogHint.Builder builder = new DialogHint.Builder(mContext);
                builder.setTitle("确认取消订单吗");
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // OrderAdapter.this is needed because inside the anonymous listener, this
                        // refers to the listener, not the viewer.
                        MyPresenter.getInstance().orderOperation(MFUApplication.getInstance().getUid(), bean.getId(), "1", OrderAdapter.this);
                    }
                });
                builder.create().show();

                break;

            case 2://去付款
                // PayDialog handles payment on its own from the order id; the adapter gets no
                // result back from it.
                new PayDialog(mContext, R.style.share_dialog_sty, bean.getId()).show();
                break;

            case 3://联系商家
                // A fresh UserInfo is filled from the order's store fields, with IsFriends "1" and
                // IsGroup "0", and handed to MFUHelper to open the chat screen.
                UserInfo mUserInfo = new UserInfo();
                mUserInfo.setIsFriends("1");
                mUserInfo.setIsGroup("0");
                mUserInfo.setId(bean.getUser_store_id());        //对方的ID @必填
                mUserInfo.setName(bean.getStore_name());     //对方的name @必填
                mUserInfo.setImage(bean.getUser_store_image());    //对方的头像 @必填
                MFUHelper.getInstance().toChatActivity(mContext, mUserInfo);
                break;

            case 4://导航至商家
                // Navigation starts only through initLocation's permission request, so nothing
                // happens until the user grants all three permissions.
                initLocation(bean.getX(), bean.getY());
                break;

            case 5://服务完成
                // Completing the service is sent at once, without the confirmation dialog that
                // cancel and delete use.
                MyPresenter.getInstance().orderOperation(MFUApplication.getInstance().getUid(), bean.getId(), "2", this);
                break;

            case 6://删除订单
                DialogHint.Builder builder2 = new DialogHint.Builder(mContext);
                builder2.setTitle("确认删除订单吗");
                builder2.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder2.setPositiveButton("删除", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        MyPresenter.getInstance().orderOperation(MFUApplication.getInstance().getUid(), bean.getId(), "3", OrderAdapter.this);
                    }
                });
                builder2.create().show();
                break;

            case 7://去评价
                // Uses the same "orderId" extra key as the detail screen opened from the row.
                mContext.startActivity(new Intent(mContext, EvaluateActivity.class).putExtra("orderId", bean.getId()));
                break;

            case 8://取消退款
                // Action 8 sends operation code "5"; action numbers and operation codes are
                // separate sequences.
                MyPresenter.getInstance().orderOperation(MFUApplication.getInstance().getUid(), bean.getId(), "5", this);
                break;
        }
    }

    @Override
    public void orderOperationSuccess(String result) {
        // The adapter leaves mList unchanged here; rows change only when setData is called again.
        EventBus.getDefault().post(new OrderEvent());
    }

    @Override
    public void onError(BaseResponse response) {
        // On code 203 the adapter opens SignUpSuccessActivity and rebinds every row. Any other
        // code shows the response message as a toast. Rebinding cancels each visible unpaid row's
        // timer and starts a new one from the bean's time_difference.
        if (response.getCode() == 203) {
            mContext.startActivity(new Intent(mContext, SignUpSuccessActivity.class));
            notifyDataSetChanged();
        } else ToastUtil.showToastApplication(response.getMsg());

    }

    private CountDownTimer setViewTime(final TextView tv, String time) {
        // time_difference is parsed as whole seconds, and Long.parseLong throws
        // NumberFormatException on null, empty or non-numeric text. Because the value comes from
        // the bean, each rebind restarts the countdown from the same figure, not from where the
        // previous timer stood.
        long longTime = Long.parseLong(time);
        CountDownTimer countDownTimer = new CountDownTimer(longTime *1000, 1000) {
            //                第一个参数表示总时间，第二个参数表示间隔时间。
            @Override
            public void onTick( long millisUntilFinished) {
                // Integer division drops the partial second. For example, 125 000 ms gives 125 s,
                // which splits into 2 minutes and 5 seconds and shows as "02:05". Minutes are not
                // wrapped into hours, so 3700 s shows as "61:40".
                long totalScends = millisUntilFinished / 1000;

                long mimuts = totalScends / 60;
                long s = totalScends % 60;

                String mm = mimuts + "";
                String ss = s + "";
                // Only single digits get a leading zero; values of two or more digits pass through
                // unchanged.
                if (mm.length() == 1) mm = "0" + mm;
                if (ss.length() == 1) ss = "0" + ss;


                tv.setText("剩余" + mm + ":" + ss);
            }

            @Override
            public void onFinish() {
                // At the end the label stays at zero; the row keeps its unpaid buttons until new
                // data is bound.
                tv.setText("剩余00:00");
            }
        };
        // Every bind of an unpaid row starts a fresh timer and keeps it in countDownCounters. It
        // stops through clearTimer, when its holder is bound again, or when it runs out.
        countDownTimer.start();
        countDownCounters.add(countDownTimer);
        return countDownTimer;
    }

    @Override
    public int getItemCount() {
        // The row count follows mList, whose contents setData replaces as a whole.
        return mList != null ? mList.size() : 0;
    }

    /**
     * As a non-static inner class, each holder refers to its adapter. The row's views are looked
     * up once, when the holder is created.
     */
    public class OrderHolder extends RecyclerView.ViewHolder {

        TextView storeNameTv, orderStateTv;
        ImageView storeCoverIv;
        TextView orderNameTv;
        TextView order_timeTv;
        TextView order_siteTv;
        TextView order_priceTv;
        TextView order_numTv;
        TextView total_priceTv;
        TextView orderTv1, orderTv2, orderTv3;
        /**
         * The last timer started for this holder. It is null until the holder first shows an
         * unpaid order, and it is kept after the status changes so the next bind can cancel it.
         */
        CountDownTimer countDownTimer;

        public OrderHolder(@NonNull View itemView) {
            super(itemView);
            storeNameTv = itemView.findViewById(R.id.store_name_tv);
            orderStateTv = itemView.findViewById(R.id.order_state_tv);
            storeCoverIv = itemView.findViewById(R.id.store_cover_iv);
            orderNameTv = itemView.findViewById(R.id.order_name_tv);
            order_timeTv = itemView.findViewById(R.id.order_time_tv);
            order_siteTv = itemView.findViewById(R.id.order_site_tv);
            order_priceTv = itemView.findViewById(R.id.order_price_tv);
            order_numTv = itemView.findViewById(R.id.order_num_tv);
            total_priceTv = itemView.findViewById(R.id.total_price_tv);

            orderTv1 = itemView.findViewById(R.id.order_tv1);
            orderTv2 = itemView.findViewById(R.id.order_tv2);
            orderTv3 = itemView.findViewById(R.id.order_tv3);
        }
    }
}
