/*
 * Confirmation screen shown after a sign-up succeeds. On setup it posts an OrderEvent on the
 * default EventBus so that subscribers elsewhere can react to the new order. Both title buttons
 * close the screen, and the "look order" view opens OrderActivity with "tab" set to 1.
 */
package com.dradera.meetfriendsuser.ui.activity.activitys;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dradera.meetfriendsuser.R;
import com.dradera.meetfriendsuser.base.BaseActivity;
import com.dradera.meetfriendsuser.ui.my.activity.OrderActivity;
import com.dradera.meetfriendsuser.ui.my.bean.OrderEvent;

import org.greenrobot.eventbus.EventBus;

public class SignUpSuccessActivity extends BaseActivity {

    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.look_order_tv)
    TextView lookOrderTv;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_sign_up_success;
    }

    @Override
    public void initView() {
        tvTitle.setText("报名成功");
        // Posted every time initView runs, so recreating the activity posts the event again.
        EventBus.getDefault().post(new OrderEvent());
    }

    @OnClick({R.id.tv_left, R.id.tv_right, R.id.look_order_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.tv_right:
                finish();
                break;
            case R.id.look_order_tv:
                // Starts the order list without finishing this screen, so back returns here.
                startActivity(new Intent(this, OrderActivity.class).putExtra("tab", 1));
                break;
        }
    }
}
