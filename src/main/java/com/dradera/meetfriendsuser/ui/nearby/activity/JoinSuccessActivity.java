/*
 * Confirmation screen shown after a join request is sent; its left control is hidden and the
 * right-hand icon closes it.
 */
package com.dradera.meetfriendsuser.ui.nearby.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.dradera.meetfriendsuser.R;
import com.dradera.meetfriendsuser.base.BaseActivity;

public class JoinSuccessActivity extends BaseActivity {
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_join_success;
    }

    @Override
    public void initView() {
        tvTitle.setText("发送成功");
        // INVISIBLE hides the back control but keeps its space in the layout.
        tvLeft.setVisibility(View.INVISIBLE);
        // The icon is drawn to the left of tv_right's text.
        tvRight.setCompoundDrawablesWithIntrinsicBounds(R.drawable.xxx,0,0,0);
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
