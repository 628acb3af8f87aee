/*
 * Shows the refund request screen for one order and sends the refund request. initView reads an
 * OrderDetailBean from the "bean" intent extra and shows its image, name and price. On submit, the
 * order id and the typed reason go to orderRefund. On success, an OrderEvent is posted on the
 * EventBus default bus and the screen closes. On failure, the server's message is shown as a
 * toast.
 */
package com.dradera.meetfriendsuser.ui.my.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dradera.meetfriendsuser.MFUApplication;
import com.dradera.meetfriendsuser.R;
import com.dradera.meetfriendsuser.base.BaseActivity;
import com.dradera.meetfriendsuser.net.BaseResponse;
import com.dradera.meetfriendsuser.ui.my.bean.OrderDetailBean;
import com.dradera.meetfriendsuser.ui.my.bean.OrderEvent;
import com.dradera.meetfriendsuser.ui.my.presenter.MyPresenter;
import com.dradera.meetfriendsuser.ui.my.viewer.IOrderOperationViewer;
import com.dradera.meetfriendsuser.utils.GlideUtils;

import org.greenrobot.eventbus.EventBus;

public class ApplyRefundActivity extends BaseActivity implements IOrderOperationViewer {

    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.refund_iv)
    ImageView refundIv;
    @BindView(R.id.refund_title_tv)
    TextView refundTitleTv;
    @BindView(R.id.cause_et)
    EditText causeEt;
    @BindView(R.id.submit_tv)
    TextView submitTv;
    @BindView(R.id.refund_price)
    TextView refundPrice;
    /**
     * Set once in initView from the intent; its id is what the refund request names.
     */
    private OrderDetailBean bean;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_apply_refund;
    }

    @Override
    public void initView() {
        tvTitle.setText("申请退款");
        // Callers must put a Serializable OrderDetailBean under "bean". Without it, bean is null
        // and the next line throws a NullPointerException.
        bean = (OrderDetailBean) getIntent().getSerializableExtra("bean");
        GlideUtils.setImages(bean.getImage(), refundIv);
        refundTitleTv.setText(bean.getName());
        // The money value is shown exactly as the bean returns it, with only a currency sign in
        // front.
        refundPrice.setText("¥" + bean.getMoney());
    }

    @OnClick({R.id.tv_left,
            R.id.submit_tv
    })
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.submit_tv:
                // An empty reason blocks submission with a toast. A reason of only spaces is not
                // empty to TextUtils.isEmpty, so it is sent.
                if (TextUtils.isEmpty(causeEt.getText().toString())) {
                    showToast("请输入退款原因");
                } else {
                    // The loading indicator is hidden by orderOperationSuccess or onError.
                    showLoading();
                    MyPresenter.getInstance().orderRefund(MFUApplication.getInstance().getUid(),
                            bean.getId(),
                            causeEt.getText().toString(),
                            this);
                }
                break;

        }
    }

    @Override
    public void orderOperationSuccess(String s) {
        hideLoading();
        // The event is posted before finish, so any subscriber registered on the default bus is
        // notified while this screen closes.
        EventBus.getDefault().post(new OrderEvent());
        finish();
    }

    @Override
    public void onError(BaseResponse baseResponse) {
        hideLoading();
        showToast(baseResponse.getMsg());
    }
}
